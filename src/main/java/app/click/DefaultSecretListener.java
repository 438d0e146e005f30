/*
 * Dialog button listener used during pairing. It hides the soft keyboard tied to the input field,
 * then sends the constant secret in the literal through the shared remote held in RemoteHolder, if
 * one exists.
 */
package app.click;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.github.kunal52.AndroidRemoteTv;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.remote.androidtv.RemoteHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSecretListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final InputMethodManager inputMethodManager;

    public DefaultSecretListener(InputMethodManager inputMethodManager, EditText editText) {
        this.inputMethodManager = inputMethodManager;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DevicePickerActivity.defaultFlag;
        InputMethodManager imm = this.inputMethodManager;
        Intrinsics.checkNotNullParameter(imm, "$imm");
        // The window token comes from the input field, so the keyboard shown for that field is the
        // one that gets hidden.
        imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        AndroidRemoteTv androidRemoteTv = RemoteHolder.remote;
        // With no remote set, the click only hides the keyboard.
        if (androidRemoteTv != null) {
            androidRemoteTv.sendSecret("123456");
        }
    }
}
