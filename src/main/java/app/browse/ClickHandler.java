/*
 * Single click listener whose job is chosen by kind. With kind 0 it passes a website item to its
 * WebpageAdapter's onItemClick callback. With any other kind it dismisses a dialog and then opens
 * DevicePickerActivity, either directly when ads are skipped or through AdsFlow.showInterstitial
 * with a DevicePickerLauncher. owner and payload are untyped and are cast differently per kind, so
 * each creator must pair a kind with the matching objects or onClick throws ClassCastException.
 */
package app.browse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.remote.androidtv.AndroidTvRemoteFragment;
import app.remote.androidtv.DevicePickerLauncher;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import kotlin.jvm.internal.Intrinsics;
import model.WebsiteItem;
import splash.ads.AdsFlow;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the website branch, and every other value falls through
     * to the dialog branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                //WebpageAdapter
                WebpageAdapter adapter = (WebpageAdapter) owner;
                WebsiteItem item = (WebsiteItem) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onItemClick.invoke(item);
                break;
            default:
                //AndroidTvRemoteFragment
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) owner;
                AndroidTvRemoteFragment fragment = (AndroidTvRemoteFragment) payload;

                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is dismissed before either path runs, so it closes whether or not an
                // ad is shown.
                dialog.dismiss();

                // The static flag is read at click time, so its current value picks between
                // opening the picker directly and going through the interstitial.
                if (AdsFlow.skipAds) {
                    Intent intent = new Intent(fragment.requireContext(), DevicePickerActivity.class);
                    fragment.startActivity(intent);
                } else {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

                    AdsFlow.showInterstitial(requireActivity, new DevicePickerLauncher(fragment));
                }
                break;
        }
    }

    public ClickHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
