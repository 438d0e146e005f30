/*
 * Receives Android TV remote connection events for the device picker and turns them into UI work.
 * Connection state is mirrored into the AdsManager singleton: true on connect, false on disconnect
 * or error. Connect, error and secret request each post a runnable to the UI thread, which shows
 * an ad and then refreshes, dismisses the progress dialog with a toast, or shows the pairing code
 * dialog.
 */
package app.click;

import com.github.kunal52.AndroidTvListener;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.actions.ActionRunnable;
import splash.ads.AdHelper;
import util.AdsManager;

public final class RemoteTvListener implements AndroidTvListener {
    public final DevicePickerActivity activity;

    /**
     * Ad completion hook used by PostActionRunnable action 0. It posts ActionRunnable with code 2
     * on the UI thread.
     */
    public static final class ActivityRefreshListener implements AdHelper.CompletionListener {
        public final DevicePickerActivity activity;

        public ActivityRefreshListener(DevicePickerActivity devicePickerActivity) {
            this.activity = devicePickerActivity;
        }

        @Override // splash.ads.AdHelper.CompletionListener
        public final void onComplete() {
            DevicePickerActivity devicePickerActivity = this.activity;
            devicePickerActivity.runOnUiThread(new ActionRunnable(devicePickerActivity, 2));
        }
    }

    public RemoteTvListener(DevicePickerActivity devicePickerActivity) {
        this.activity = devicePickerActivity;
    }

    @Override // com.github.kunal52.AndroidTvListener
    public final void onConnected() {
        DevicePickerActivity devicePickerActivity = this.activity;
        // The flag is set before the UI work is posted, so anything reading AdsManager sees the
        // connection as soon as this method returns.
        AdsManager.getInstance().setConnected(true);
        devicePickerActivity.runOnUiThread(new PostActionRunnable(devicePickerActivity, 0));
    }

    /**
     * Connecting, pairing and session events need no reaction here; a disconnect closes the remote's gate.
     */
    @Override // com.github.kunal52.AndroidTvListener
    public final void onConnectingToRemote() {
    }

    @Override // com.github.kunal52.AndroidTvListener
    public final void onDisconnect() {
        AdsManager.getInstance().setConnected(false);
    }

    @Override // com.github.kunal52.AndroidTvListener
    public final void onError(String message) {
        DevicePickerActivity devicePickerActivity = this.activity;
        // The error text is not used; the user sees the generic toast from
        // ConnectionErrorRunnable.
        AdsManager.getInstance().setConnected(false);
        devicePickerActivity.runOnUiThread(new ConnectionErrorRunnable(devicePickerActivity));
    }

    @Override // com.github.kunal52.AndroidTvListener
    public final void onPaired() {
    }

    @Override // com.github.kunal52.AndroidTvListener
    public final void onSecretRequested() {
        DevicePickerActivity devicePickerActivity = this.activity;
        devicePickerActivity.runOnUiThread(new PairingCodeDialogRunnable(devicePickerActivity));
    }

    @Override // com.github.kunal52.AndroidTvListener
    public final void onSessionCreated() {
    }
}
