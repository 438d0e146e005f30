/*
 * Opens the device picker screen once the ad helper reports completion, using the stored fragment
 * as both context and launcher.
 */
package app.remote.androidtv;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import splash.ads.AdHelper;

public final class DevicePickerLauncher implements AdHelper.CompletionListener {
    public final AndroidTvRemoteFragment host;


    public DevicePickerLauncher(AndroidTvRemoteFragment androidTvRemoteFragment) {
        this.host = androidTvRemoteFragment;
    }

    @Override
    public final void onComplete() {
        Fragment fragment = this.host;
        // Throws IllegalStateException if the fragment detached before the ad finished.
        Context context = fragment.requireContext();
        fragment.startActivity(new Intent(context, DevicePickerActivity.class));
    }
}
