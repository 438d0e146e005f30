package adactions;

import splash.ads.AdHelper;

/**
 * The interstitial helper's listener under the name the device picker uses.
 */
public final class AdAction {

    public interface Callback extends AdHelper.CompletionListener {
        void onFinished();

        @Override
        default void onComplete() {
            onFinished();
        }
    }
}
