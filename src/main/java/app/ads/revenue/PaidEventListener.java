/*
 * Passes Google Mobile Ads' paid event on to AdEventCallback.onPaid, which does nothing unless the
 * callback overrides it; the AdValue amount is dropped.
 */
package app.ads.revenue;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.callback.AdEventCallback;

/**
 * Forwards an ad's paid event to the ad's callback.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final AdEventCallback callback;

    public PaidEventListener(AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        callback.onPaid();
    }
}
