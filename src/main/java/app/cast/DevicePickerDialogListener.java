package app.cast;

import android.app.Activity;
import android.content.Intent;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import splash.ads.SplashAds;

/**
 * A SplashAds listener that, when openPicker is called, starts DevicePickerActivity using the
 * activity given at construction as both context and launcher.
 */
public final class DevicePickerDialogListener implements SplashAds.Listener {
    public final Activity activity;

    public DevicePickerDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void openPicker() {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, DevicePickerActivity.class));
    }
}
