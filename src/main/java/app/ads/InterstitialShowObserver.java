package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.callback.AdEventCallback;
import app.ads.holder.AdHolder;
import splash.ads.InterstitialLoadListener;

/**
 * Receives the holder's ad value. A non-null ad is shown after a short delay; a null ad is
 * reported as a failure.
 */
public final class InterstitialShowObserver implements v_2 {
    public final AdHolder interHolder;
    public final Activity activity;
    public final AdEventCallback adEventCallback;
    public final Handler handler;

    public InterstitialShowObserver(AdHolder adHolder, Activity activity, InterstitialLoadListener interstitialLoadListener, Handler handler) {
        this.interHolder = adHolder;
        this.activity = activity;
        this.adEventCallback = interstitialLoadListener;
        this.handler = handler;
    }

    @Override // androidx.lifecycle.v_2
    public final void b(Object interAd) {
        InterstitialAd interAd_ = (InterstitialAd) interAd;
        AdHolder interHolder = this.interHolder;
        rj.i_2.f(interHolder, "$interHolder");
        Activity activity = this.activity;
        rj.i_2.f(activity, "$activity");
        AdEventCallback adEventCallback = this.adEventCallback;
        rj.i_2.f(adEventCallback, "$adsInterCallBack");
        Handler mainHandler = this.handler;
        rj.i_2.f(mainHandler, "$handler");
        if (interAd_ != null) {
            interHolder.adData.j((androidx.lifecycle.o_2) activity);
            interAd_.setFullScreenContentCallback(new InterstitialCallback(interHolder, activity, adEventCallback, mainHandler));
            // Show the ad only while the process is at least resumed
            if (x_2.k.h.d.compareTo(androidx.lifecycle.i_2.b_2.RESUMED) >= 0) {
                // Posted to the main looper after 400 ms. ShowInterstitialTask sets the showing
                // flag before calling show().
                new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialTask(activity, interAd_, adEventCallback), 400L);
            } else {
                // Not resumed, so clear the shared flag and the loading dialog before reporting
                // failure. Otherwise they would stay set with no ad on screen.
                AdsManager.isShowingAd = false;
                Dialog dialog = AdsManager.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                adEventCallback.onAdFailed();
            }
        } else {
            // A null value means no interstitial was loaded.
            adEventCallback.onAdFailed();
        }

    }

}
