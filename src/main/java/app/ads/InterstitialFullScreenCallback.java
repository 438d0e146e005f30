/*
 * Keeps AdsManager.isShowingAd in line with a shown interstitial and passes show, dismiss and
 * show-failure events to an AdEventCallback. When the ad is shown or dismissed, it also closes
 * AdsManager.loadingDialog if that dialog is on screen. When the ad is shown, it attaches a
 * PaidEventListener so paid events reach the same callback.
 */
package app.ads;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

import app.ads.callback.AdEventCallback;
import app.ads.revenue.PaidEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdEventCallback callback;
    public final InterstitialAd interstitialAd;

    public InterstitialFullScreenCallback(AdEventCallback callback, InterstitialAd interstitialAd) {
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdsManager.isShowingAd = false;
        new Date().getTime();
        this.callback.onAdDismissed();
        Dialog dialog = AdsManager.loadingDialog;
        // The dialog is dismissed only after the callback has run, and only if it exists and is
        // still showing.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        // The flag is cleared even though the ad never appeared. This path leaves the loading
        // dialog as it is.
        AdsManager.isShowingAd = false;
        adError.getMessage();
        this.callback.onAdFailed();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdsManager.isShowingAd = true;
        AdEventCallback callback = this.callback;
        callback.onAdShown();
        InterstitialAd interstitialAd = this.interstitialAd;
        // Any exception from setting the paid listener is swallowed, so the code below still runs
        // and the loading dialog is still closed.
        try {
            interstitialAd.setOnPaidEventListener(new PaidEventListener(callback));
        } catch (Exception unused) {
            // ignored
        }
        Dialog dialog = AdsManager.loadingDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }
}
