/*
 * One click listener shared by several screens: the int type given at construction picks the
 * action, and the owner object is cast to the screen class that action needs. Type 0 lowers the
 * volume on the cast device, types 1 and 2 go back, and type 3 shows a "no resource found" dialog
 * over BrowserActivity. Every other type opens the system app-details settings for this app from a
 * ScreenCastFragment. If a type is paired with an owner of the wrong class, the click fails with a
 * ClassCastException.
 */
package cast.image;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.device.TvKind;
import androidx.fragment.app.Fragment;

import app.cast.CastManager;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ListVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import cast.remote.ScreenCastFragment;

import api.ApiClientFactory;
import api.KeyPrefixes;

import remote.KeyCommandSender;

import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 3 each have their own case, and any other value
     * falls to the settings branch.
     */
    public final int type;
    /**
     * The screen the action acts on. Its required class depends on type, and it is only
     * null-checked before use.
     */
    public final Object owner;

    @Override
    public void onClick(View view) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                CastControlVideoActivity activity = (CastControlVideoActivity) owner;
                // Throws if owner is null. The same check opens every branch.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Volume down goes through whichever channel the connected device supports
                if (TvKind.isRoku(CastManager.getInstance().device)) {
                    // Roku is tested before Samsung, so the Roku channel wins if both tests would
                    // match. Devices that match neither use CastManager's own volume call.
                    ApiClientFactory.sendKey(KeyPrefixes.VOLUME_DOWN);
                } else if (TvKind.isSamsung(CastManager.getInstance().device)) {
                    KeyCommandSender.sendKey("KEY_VOLDOWN");
                } else {
                    CastManager.getInstance().volumeDown();
                }
                return;
            }
            case 1: {
                CastControlsImageActivity activity = (CastControlsImageActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 2: {
                ListVideoOnlineActivity activity = (ListVideoOnlineActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 3: {
                BrowserActivity activity = (BrowserActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Inflated with no parent and without attaching, so the view becomes the dialog's
                // content below.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_no_resource_found, null, false);
                // missingId records which child lookup failed, for the exception message. It
                // starts as tvNoRes and becomes tvOk once tvNoRes is found, so the message always
                // names the first missing view.
                int missingId = R.id.tvNoRes;
                if ((TextView) ViewFinder.findChildViewById(R.id.tvNoRes, dialogView) != null) {
                    missingId = R.id.tvOk;
                    View okButton = (TextView) ViewFinder.findChildViewById(R.id.tvOk, dialogView);
                    if (okButton != null) {
                        // Assumes the layout's root view is a LinearLayoutCompat.
                        LinearLayoutCompat root = (LinearLayoutCompat) dialogView;
                        AlertDialog dialog = new AlertDialog.Builder(activity).create();
                        dialog.setView(root);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background leaves only the layout's own
                            // background visible around the content.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        okButton.setOnClickListener(new app.click.DialogDismissListener(dialog, 1));
                        dialog.show();
                        return;
                    }
                }
                // Reached only when tvNoRes or tvOk is absent from the inflated layout. It throws
                // instead of showing a partial dialog.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Fragment fragment = (ScreenCastFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the system screen showing this app's details, addressed by a "package:"
                // URI built from the package name.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
                // The result comes back to the fragment with request code 222.
                fragment.startActivityForResult(intent, 222);
                return;
            }
        }
    }

    public ActionClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
