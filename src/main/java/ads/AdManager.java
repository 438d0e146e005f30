package ads;

import splash.ads.AdHelper;

/**
 * The interstitial helper under the name the connect prompt and onboarding use. isReady means "go straight on", as
 * AdHelper.enabled does; nothing sets either.
 */
public final class AdManager extends AdHelper {
    public static boolean isReady;
}
