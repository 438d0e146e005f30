/*
 * Native ad listener that hides the banner container with View.GONE when loading fails, so it
 * takes no layout space. Load and click events are ignored.
 */
package splash.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerAdHiddenListener implements listeners.NativeAdListener {
    public final ViewGroup container;

    public BannerAdHiddenListener(FrameLayout layout) {
        this.container = layout;
    }

    @Override
    public void onNativeAdLoaded() {

    }

    @Override
    public void onNativeAdFailed() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onNativeAdClicked() {

    }
}
