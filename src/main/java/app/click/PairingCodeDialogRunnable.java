/*
 * Builds the pairing-code dialog from the input_code_dialog layout and shows it only while the
 * picker is still live. The typed code reaches SecretSubmitListener through the shared EditText,
 * and the cancel listener gets the keyboard manager as well.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

/**
 * Asks for the Android TV pairing code on the device picker: OK sends the typed code, Cancel hides the keyboard and
 * sends the fixed one.
 */
public final class PairingCodeDialogRunnable implements Runnable {
    public final DevicePickerActivity activity;

    public PairingCodeDialogRunnable(DevicePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // There is no parent, because the dialog gives the view its own frame.
        View dialogView = View.inflate(activity, R.layout.input_code_dialog, null);
        EditText input = dialogView.findViewById(R.id.input);
        input.setMaxLines(1);
        // The cancel listener needs this manager to hide the keyboard from the input field.
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Enter the code you see on TV")
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, new SecretSubmitListener(input))
                .setNegativeButton(android.R.string.cancel, new DefaultSecretListener(imm, input))
                .create();
        // A finishing activity's window is going away, and showing a dialog over it can fail.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
