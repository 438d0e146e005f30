/*
 * Runs on the device picker's UI thread after a remote connection error. If the picker's progress
 * dialog is still up and the activity is alive, it dismisses the dialog and shows a short toast.
 */
package app.click;

import android.app.Dialog;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionErrorRunnable implements Runnable {
    public final DevicePickerActivity activity;

    public ConnectionErrorRunnable(DevicePickerActivity devicePickerActivity) {
        this.activity = devicePickerActivity;
    }

    @Override
    public final void run() {
        int i = DevicePickerActivity.defaultFlag;
        DevicePickerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.progressDialog;
        // Nothing happens when no dialog was made, the dialog is already gone, or the activity is
        // finishing, so the toast only ever follows a visible dialog.
        if (dialog == null || !dialog.isShowing() || this$0.isFinishing()) {
            return;
        }
        dialog.dismiss();
        Toast.makeText(this$0, "An error occurred, please try again", 0).show();
    }
}
