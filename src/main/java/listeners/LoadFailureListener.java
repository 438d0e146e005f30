package listeners;

/**
 * Native ad events.
 */
public interface LoadFailureListener {
    void onNativeAdLoaded();

    void onNativeAdFailed();

    void onNativeAdClicked();
}
