/*
 * Routes two unrelated clicks through one listener, chosen by kind. Kind 0 forwards an audio row's
 * item and its adapter's current list to the adapter's onAudioClick callback. Every other kind
 * dismisses a dialog and then opens the device picker, either directly or through
 * AdsManager.showAd. What target and extra hold depends on kind, so callers must pair them to
 * match.
 */
package app.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.cast.DevicePickerLauncher;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.MediaItem;

import splash.ads.AdsManager;

public final class ActionClickListener implements   View.OnClickListener {
    public final Object extra;
    public final Object target;
    public final int kind;

    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        // A target or extra of the wrong type for the chosen kind fails with ClassCastException at
        // the casts below.
        switch (kind) {
            case 0:
                AudioAdapter audioAdapter = (AudioAdapter) target;
                MediaItem item = (MediaItem) extra;
                Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
                Intrinsics.checkNotNull(item);
                // The list is read at click time, so the callback gets the rows shown now, not the
                // rows present when the listener was made.
                List<MediaItem> currentList = audioAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                audioAdapter.onAudioClick.invoke(item, currentList);
                break;
            default:
                AlertDialog alertDialog = (AlertDialog) target;
                Activity activity = (Activity) extra;
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                alertDialog.dismiss();
                if (AdsManager.isAdLoaded) {
                    activity.startActivity(new Intent(activity, (Class<?>) DevicePickerActivity.class));
                } else {
                    AdsManager.showAd(activity, new DevicePickerLauncher(activity));
                }
                break;
        }
    }
}
