/*
 * Shows the app open ad held by an AppOpenManager on the manager's current activity. It attaches
 * the given full-screen callback to the ad, calls prepareShow on the current activity, then reads
 * the ad field again and shows that ad. The task depends on the manager's currentActivity and ad
 * fields already being set when it runs. Without an activity or an ad, it does nothing.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.toki.tokiapp.adslibrary.utils.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenShowTask implements Runnable {

    public final AppOpenManager manager;

    /**
     * This is fixed at false, so run always takes the appOpenAd branch.
     */
    public final boolean useAlternateAd = false;

    public final FullScreenContentCallback callback;

    public AppOpenShowTask(AppOpenManager appOpenManager, AppOpenFullScreenCallback appOpenFullScreenCallback) {
        this.manager = appOpenManager;
        this.callback = appOpenFullScreenCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppOpenAd appOpenAd;
        AppOpenManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        FullScreenContentCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The activity is captured once, and the ad is shown on this captured value even if
        // currentActivity is reassigned later in run.
        Activity activity = manager.currentActivity;
        if (activity != null) {
            if (this.useAlternateAd) {
                AppOpenAd appOpenAd2 = manager.alternateAppOpenAd;
                if (appOpenAd2 != null) {
                    appOpenAd2.setFullScreenContentCallback(callback);
                }
                Activity currentActivity = manager.currentActivity;
                if (currentActivity != null) {
                    manager.prepareShow(currentActivity);
                }
                appOpenAd = manager.alternateAppOpenAd;
                if (appOpenAd == null) {
                    return;
                }
            } else {
                AppOpenAd appOpenAd3 = manager.appOpenAd;
                if (appOpenAd3 == null) {
                    return;
                }
                appOpenAd3.setFullScreenContentCallback(callback);
                Activity currentActivity = manager.currentActivity;
                if (currentActivity != null) {
                    manager.prepareShow(currentActivity);
                }
                // The ad is read again after prepareShow instead of reusing appOpenAd3, so a null
                // at this point skips the show.
                appOpenAd = manager.appOpenAd;
                if (appOpenAd == null) {
                    return;
                }
            }
            appOpenAd.show(activity);
        }
    }
}
