package ads;

import splash.ads.AdHelper;

/**
 * The interstitial helper under the name the device connection uses.
 */
public final class AdLauncher extends AdHelper {
}
