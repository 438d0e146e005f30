package androidx.compose.ui.platform;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.click.DefaultSecretListener;
import app.click.SecretSubmitListener;

/**
 * The app's merged Runnable that asks for the Android TV pairing code on the device picker (kind 1, the only kind the
 * app uses): OK sends the typed code, Cancel hides the keyboard and sends the fixed one.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        DevicePickerActivity activity = (DevicePickerActivity) target;
        View dialogView = View.inflate(activity, R.layout.input_code_dialog, null);
        EditText input = dialogView.findViewById(R.id.input);
        input.setMaxLines(1);
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Enter the code you see on TV")
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, new SecretSubmitListener(input))
                .setNegativeButton(android.R.string.cancel, new DefaultSecretListener(imm, input))
                .create();
        // No dialog is shown on a finishing activity, whose window may already be gone.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
