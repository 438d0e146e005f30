package app.cast;

import android.app.Activity;
import android.content.Intent;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import splash.ads.SplashAds;

/**
 * Implements SplashAds.Listener so that openPicker opens DevicePickerActivity. The stored activity
 * builds the intent and also starts it.
 */
public final class DevicePickerLauncher implements SplashAds.Listener {
    public final Activity activity;

    public DevicePickerLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void openPicker() {
        Intent intent = new Intent(this.activity, DevicePickerActivity.class);
        this.activity.startActivity(intent);
    }
}
