package app.click;

import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

import splash.ads.ConsentManager;

/**
 * The splash's consent callback, whether remote config was fetched or not: the splash goes on to its app-open ad.
 */
public final class ShowAppOpenAdCallback implements ConsentManager.Callback {
    public final SplashActivity activity;

    public ShowAppOpenAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showAppOpenAd();
    }
}
