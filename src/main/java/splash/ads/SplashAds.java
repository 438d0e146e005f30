package splash.ads;

/**
 * The interstitial helper's listener under the name the picker launchers use.
 */
public final class SplashAds {

    public interface Listener extends AdHelper.CompletionListener {
        void openPicker();

        @Override
        default void onComplete() {
            openPicker();
        }
    }
}
