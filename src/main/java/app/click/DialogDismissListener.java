/*
 * Dismisses the given AlertDialog on click; both branches of the switch do the same, so kind
 * currently has no effect on behaviour.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final int kind;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;

        }
    }
}
