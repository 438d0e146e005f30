/*
 * Watches an AdHolder's adData and turns a loaded interstitial into a show, or a missing one into
 * a failure. In both cases it first removes every adData observer tied to the activity, so it
 * reacts to a single value. When an ad is present, it installs an InterstitialCallback and posts a
 * ShowInterstitialTask with a 400 ms delay. If the process is not resumed, it instead clears
 * AdsManager.isShowingAd, closes the loading dialog and reports failure.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.callback.AdEventCallback;
import app.ads.holder.AdHolder;
import splash.ads.InterstitialEndListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialShowObserver implements Observer {
    public final AdHolder interHolder;
    public final Activity activity;
    public final AdEventCallback adEventCallback;
    public final Handler handler;

    public InterstitialShowObserver(AdHolder adHolder, Activity activity, InterstitialEndListener endListener, Handler handler) {
        this.interHolder = adHolder;
        this.activity = activity;
        this.adEventCallback = endListener;
        this.handler = handler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The cast also accepts null, which stands for a failed load.
        InterstitialAd interstitialAd = (InterstitialAd) value;
        AdHolder interHolder = this.interHolder;
        Intrinsics.checkNotNullParameter(interHolder, "$interHolder");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AdEventCallback adEventCallback = this.adEventCallback;
        Intrinsics.checkNotNullParameter(adEventCallback, "$adsInterCallBack");
        Handler mainHandler = this.handler;
        Intrinsics.checkNotNullParameter(mainHandler, "$handler");
        if (interstitialAd != null) {
            // The cast requires the activity to be a LifecycleOwner. The observer is removed first
            // so that a later adData value cannot start a second show.
            interHolder.adData.removeObservers((LifecycleOwner) activity);
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(interHolder, activity, adEventCallback, mainHandler));
            // Show the ad only while the process is at least resumed
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                // RESUMED is the highest lifecycle state, so compareTo >= 0 holds only while the
                // process is exactly RESUMED. The delayed post uses a new main-looper Handler; the
                // handler passed in is given only to InterstitialCallback.
                new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialTask(activity, interstitialAd, adEventCallback), 400L);
            } else {
                AdsManager.isShowingAd = false;
                Dialog dialog = AdsManager.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The ad is not kept for later; the callback is told right away that the show
                // failed.
                adEventCallback.onAdFailed();
            }
        } else {
            // A null value means no interstitial was loaded. The observer stops here as well, so
            // the reload that onAdFailed starts is not shown on top of the next step.
            interHolder.adData.removeObservers((LifecycleOwner) activity);
            adEventCallback.onAdFailed();
        }

    }

}
