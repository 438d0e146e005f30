package app.actions;

import android.app.Dialog;
import android.content.Intent;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.firetv.activities.PinActivity;

/**
 * The picker's next step once a TV kind's own connection is through, chosen by kind: 1 a Fire TV asked to pair
 * opens its PIN screen; 2 a connected Android TV closes the progress dialog and opens the main screen; 3 a paired
 * Fire TV opens the main screen.
 */
public final class ActionRunnable implements Runnable {
    public final DevicePickerActivity activity;
    public final int kind;

    public ActionRunnable(DevicePickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                activity.startActivity(new Intent(activity, PinActivity.class));
                return;
            case 2:
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // then the main screen, as for kind 3
            default:
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
        }
    }
}
