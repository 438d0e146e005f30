/*
 * Shows a given interstitial on a given activity. It sets AdsManager.isShowingAd, tells the
 * callback the ad is showing, attaches a PaidEventListener, and then calls show.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.callback.AdEventCallback;
import app.ads.revenue.PaidEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class ShowInterstitialTask implements Runnable {
    public final AdEventCallback callback;
    public final InterstitialAd interstitialAd;
    public final Activity activity;

    public ShowInterstitialTask(Activity activity, InterstitialAd interstitialAd, AdEventCallback adEventCallback) {
        this.callback = adEventCallback;
        this.interstitialAd = interstitialAd;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdEventCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The flag is set before show is attempted, so it is already true when onAdShowing runs
        // and stays true until something clears it.
        AdsManager.isShowingAd = true;
        callback.onAdShowing();
        PaidEventListener listener = new PaidEventListener(callback);
        InterstitialAd ad = this.interstitialAd;
        // The paid listener is attached before show, so paid events from this display reach the
        // callback.
        ad.setOnPaidEventListener(listener);
        ad.show(activity);
    }
}
