package splash.ads;

import android.app.Activity;

/**
 * The interstitial helper under another name its callers use; skipAds means "go straight on", as
 * AdHelper.enabled does; nothing sets either.
 */
public final class AdsFlow extends AdHelper {
    public static boolean skipAds;

    public static void showInterstitial(Activity activity, CompletionListener listener) {
        show(activity, listener);
    }
}
