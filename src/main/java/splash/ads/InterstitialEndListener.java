/*
 * Ad callback for an interstitial. When the ad closes or fails, it runs the finish listener and
 * asks AdManager to load a new interstitial into the same holder. Other events are ignored.
 */
package splash.ads;

import android.app.Activity;

public final class InterstitialEndListener implements app.ads.callback.AdEventCallback {

    public final Activity activity;
    public final app.ads.holder.AdHolder adHolder;
    /**
     * Run once for each close or failure event.
     */
    public final AdManager.OnFinishedListener onFinish;

    public InterstitialEndListener(Activity activity, app.ads.holder.AdHolder holder, AdManager.OnFinishedListener onFinish) {
        this.activity = activity;
        this.adHolder = holder;
        this.onFinish = onFinish;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        onFinish.onFinished();
        AdManager.loadInterstitial(activity, adHolder);
    }

    @Override
    public void onAdFailed() {
        AdManager.loadInterstitial(activity, adHolder);
        onFinish.onFinished();
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShowed() {

    }
}
