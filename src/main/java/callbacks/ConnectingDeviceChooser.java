package callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.cast.CastManager;
import devicepicker.DeviceChooser;

/**
 * The picker's chooser: the picked TV becomes CastManager's device and is connected, with CastManager and the
 * picker listening for the outcome (the picker routes by kind once it is ready, or asks for the PIN).
 */
public final class ConnectingDeviceChooser implements DeviceChooser {
    public final DevicePickerActivity activity;

    public ConnectingDeviceChooser(DevicePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeviceSelected(ConnectableDevice device) {
        CastManager castManager = CastManager.getInstance();
        castManager.device = device;
        device.addListener(castManager);
        device.addListener(activity.getConnectionListener());
        device.connect();
    }
}
