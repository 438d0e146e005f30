/*
 * Connects a banner load result to its on-screen placeholder. On both load and failure it stops
 * the shimmer that AdsManager holds in a static field, removes the loading view from the
 * container, and tells the BannerCallback. Open and close events are passed straight to the
 * callback, and clicks are ignored.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import adlisteners.BannerCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final ViewGroup container;
    public final View loadingView;
    public final BannerCallback callback;
    public final AdSize adSize;

    public BannerAdListener(FrameLayout container, View loadingView, BannerCallback callback, AdSize adSize) {
        this.container = container;
        this.loadingView = loadingView;
        this.callback = callback;
        this.adSize = adSize;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        BannerCallback bannerCallback = this.callback;
        bannerCallback.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e(" Admod", "failloadbanner" + adError.getMessage());
        // The shimmer is a static field shared through AdsManager, so it is null-checked before it
        // is stopped.
        ShimmerFrameLayout shimmerFrameLayout = AdsManager.bannerShimmer;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
        ViewGroup viewGroup = this.container;
        // If the loading view is not a child of the container, removeView does nothing, so a
        // second removal has no effect.
        viewGroup.removeView(this.loadingView);
        this.callback.onAdFailed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        ShimmerFrameLayout shimmerFrameLayout = AdsManager.bannerShimmer;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
        // This runs in the same order as the failure path: the shimmer stops first, then the
        // placeholder is removed, then the callback is told.
        ViewGroup viewGroup = this.container;
        viewGroup.removeView(this.loadingView);
        // The size given at construction comes back with the load.
        this.callback.onAdLoaded(this.adSize);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        // Only the open event is passed on; the click override above stays empty.
        this.callback.onAdOpened();
    }
}
