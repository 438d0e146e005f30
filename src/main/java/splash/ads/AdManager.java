/*
 * Exposes the remote-config switches and starts interstitial loads. getConfigValue passes straight
 * to the inherited getFlag. loadInterstitial asks the ads library for an interstitial under
 * INTERSTITIAL_UNIT_ID and gives the result to the shared AdHolder through
 * InterstitialLoadCallback.
 */
package splash.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adactions.AdAction;
import app.ads.InterstitialLoadCallback;
import app.ads.holder.AdHolder;

/**
 * The remote-config switches under the names the config listener uses, and the interstitial load.
 */
public class AdManager extends AdsConfig {
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static boolean getConfigValue(String key) {
        return getFlag(key);
    }

    public static void loadInterstitial(Activity activity, AdHolder holder) {
        // The load is asynchronous and returns at once. The ad or the failure reaches the holder
        // later through the callback.
        InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(), new InterstitialLoadCallback(() -> {
        }, holder));
    }

    /**
     * InterstitialEndListener calls onFinished on this type. AdHelper supplies it as
     * listener::onComplete.
     */
    public interface OnFinishedListener extends AdAction.Callback {
    }
}
