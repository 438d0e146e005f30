package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import adlisteners.BannerCallback;

/**
 * Loads the banner and native ads into their containers.
 */
public final class AdViewLoader {

    /**
     * A shimmer stands in the container until the banner loads or fails; BannerAdListener then removes it.
     */
    public static void loadBanner(Activity activity, String unitId, FrameLayout container, BannerCallback callback) {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        AdsManager.bannerShimmer = shimmer;
        container.addView(shimmer);
        shimmer.startShimmer();
        AdSize adSize = AdSize.BANNER;
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(unitId);
        adView.setAdListener(new BannerAdListener(container, shimmer, callback, adSize));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call loads a fresh native ad, which replaces what the container holds.
     */
    public static void loadNative(Activity activity, String unitId, FrameLayout container, AdListener adListener) {
        new AdLoader.Builder(activity, unitId).forNativeAd(nativeAd -> {
            NativeAdView adView = new NativeAdView(activity);
            adView.setNativeAd(nativeAd);
            container.removeAllViews();
            container.addView(adView);
        }).withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());
    }
}
