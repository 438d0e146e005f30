/*
 * Dismiss listener that ScreenCastFragment attaches to its permission dialog; it reads the shared
 * mediaType and changes no state.
 */
package cast.remote;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = ScreenCastFragment.mediaType;
    }
}
