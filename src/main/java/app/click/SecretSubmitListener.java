/*
 * Dialog button listener that sends the typed pairing code, upper-cased, to the shared remote in
 * RemoteHolder.
 */
package app.click;

import android.content.DialogInterface;
import android.widget.EditText;

import com.github.kunal52.AndroidRemoteTv;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.remote.androidtv.RemoteHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SecretSubmitListener implements DialogInterface.OnClickListener {
    public final EditText input;

    public SecretSubmitListener(EditText editText) {
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DevicePickerActivity.defaultFlag;
        AndroidRemoteTv androidRemoteTv = RemoteHolder.remote;
        // With no remote set, the click does nothing.
        if (androidRemoteTv != null) {
            // Upper-casing uses the default locale; for example, "a1b2c3" is sent as "A1B2C3". An
            // empty field sends an empty string.
            String upperCase = this.input.getText().toString().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
            androidRemoteTv.sendSecret(upperCase);
        }
    }
}
