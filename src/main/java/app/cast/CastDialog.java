/*
 * Builds a cancelable connect dialog from the ConnectDialogBinding layout and shows it. It then
 * wires the connect and cancel texts to listeners that each receive the created dialog.
 */
package app.cast;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.click.DialogButtonListener;
import app.click.DialogDismissListener;
import of.ConnectDialogBinding;

public final class CastDialog {
    public static boolean shown;

    public static void showCastDialog(Activity activity) {
        ConnectDialogBinding inflate = ConnectDialogBinding.inflate(activity.getLayoutInflater());
        AlertDialog create = new AlertDialog.Builder(activity).create();
        create.setView(inflate.root);
        Window window = create.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible, instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        create.setCancelable(true);
        create.show();
        inflate.connectText.setOnClickListener(new DialogButtonListener(create, activity, 1));
        inflate.cancelText.setOnClickListener(new DialogDismissListener(create, 1));
    }
}
