package splash.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.ads.InterstitialShowObserver;
import app.ads.holder.AdHolder;

/**
 * Shows an interstitial before the next step, then calls back once. With enabled set it goes straight on.
 */
public class AdHelper {
    public static boolean enabled;
    public static AdHolder holder = new AdHolder();

    public static void show(Activity activity, CompletionListener listener) {
        if (enabled) {
            listener.onComplete();
            return;
        }
        InterstitialEndListener endListener = new InterstitialEndListener(activity, holder, listener::onComplete);
        holder.adData.observe((LifecycleOwner) activity, new InterstitialShowObserver(holder, activity, endListener, new Handler(Looper.getMainLooper())));
        // The first show loads the ad; after that each show or failure preloads the next one.
        if (!holder.isLoadCompleted) {
            AdManager.loadInterstitial(activity, holder);
        }
    }

    public interface CompletionListener {
        void onComplete();
    }
}
