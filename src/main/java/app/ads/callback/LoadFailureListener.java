package app.ads.callback;

/**
 * Hears that an ad failed to load.
 */
public interface LoadFailureListener {
    void onLoadFailed();
}
