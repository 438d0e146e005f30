package splash.ads;

import android.app.Activity;

/**
 * The interstitial helper under another name its callers use; isAdLoaded means "go straight on", as
 * AdHelper.enabled does; nothing sets either.
 */
public final class AdsManager extends AdHelper {
    public static boolean isAdLoaded;

    public static void showAd(Activity activity, CompletionListener listener) {
        show(activity, listener);
    }
}
