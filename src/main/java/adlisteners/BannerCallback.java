package adlisteners;

import com.google.android.gms.ads.AdSize;

/**
 * Banner events; a loaded banner brings its size.
 */
public interface BannerCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailed();

    void onAdLoaded(AdSize adSize);
}
