package app.ads.callback;

/**
 * Events of a full-screen ad. The show chain reports dismissal, failure to show and showing under its own names,
 * which lead to the closed, failed and showed events.
 */
public interface AdEventCallback {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailed();

    void onAdImpression();

    void onAdClicked();

    void onAdShowed();

    default void onAdShowing() {
    }

    default void onAdShown() {
        onAdShowed();
    }

    default void onAdDismissed() {
        onAdClosed();
    }

    default void onAdFailedToShow() {
        onAdFailed();
    }

    default void onPaid() {
    }
}
