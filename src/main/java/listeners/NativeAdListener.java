/*
 * Three callbacks, one for each native ad outcome: loaded, failed to load and clicked.
 */
package listeners;

/**
 * Native ad events.
 */
public interface NativeAdListener {
    void onNativeAdLoaded();

    void onNativeAdFailed();

    void onNativeAdClicked();
}
