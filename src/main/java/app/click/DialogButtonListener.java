/*
 * Button handler for app dialogs: it always dismisses the given dialog first. With kind 0 it then
 * closes every activity in the task through MainActivity.finishAffinity. With any other kind it
 * opens the device picker, either directly when AdManager.isReady is true or after AdManager.show
 * completes through DevicePickerDialogListener.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;

import ads.AdManager;
import app.cast.DevicePickerDialogListener;

public final class DialogButtonListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity activity;
    public final int kind;

    public DialogButtonListener(AlertDialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cast requires activity to be a MainActivity when kind is 0; finishAffinity
                // then finishes this activity and those below it in the task that share its
                // affinity.
                MainActivity mainActivity = (MainActivity) activity;
                dialog.dismiss();
                mainActivity.finishAffinity();
                break;

            default:
                dialog.dismiss();
                // Both routes end at the device picker; the listener only chooses whether an ad is
                // shown first.
                if (AdManager.isReady) {
                    Intent intent = new Intent(activity, DevicePickerActivity.class);
                    activity.startActivity(intent);
                } else {
                    AdManager.show(activity, new DevicePickerDialogListener(activity));
                }
                break;
        }
    }
}
