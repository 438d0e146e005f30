package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import splash.ads.AdHelper;

/**
 * The app-open ad's callback: the flow goes on once the ad is dismissed or could not be shown.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AdHelper.CompletionListener listener;

    public AppOpenFullScreenCallback(AdHelper.CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.onComplete();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.onComplete();
    }
}
