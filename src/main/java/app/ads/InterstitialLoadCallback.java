/*
 * Writes an interstitial load result into an AdHolder. A successful load stores the ad in both
 * adData and the interstitialAd field. A failed load sets adData to null. In both cases
 * isLoadCompleted becomes true.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.callback.AdLoadListener;
import app.ads.holder.AdHolder;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdLoadListener listener;
    public final AdHolder adHolder;

    public InterstitialLoadCallback(AdLoadListener adLoadCallback, AdHolder adHolder) {
        this.listener = adLoadCallback;
        this.adHolder = adHolder;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        // A failed load also clears the global showing flag, and the AdLoadListener is not told
        // about the failure.
        AdsManager.isShowingAd = false;
        AdHolder adHolder = this.adHolder;
        adHolder.adData.setValue(null);
        adHolder.isLoadCompleted = true;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        // The listener is told before adData changes, so its onAdLoaded runs before any adData
        // observer sees the ad.
        this.listener.onAdLoaded();
        AdHolder adHolder = this.adHolder;
        adHolder.adData.setValue(interstitialAd);
        adHolder.interstitialAd = interstitialAd;
        adHolder.isLoadCompleted = true;
    }
}
