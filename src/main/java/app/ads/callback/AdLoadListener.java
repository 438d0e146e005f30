package app.ads.callback;

/**
 * Hears that an ad has loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
