package devicepicker;

import com.connectsdk.device.ConnectableDevice;

import app.browse.DeviceListAdapter;

/**
 * What the device list does with the TV the user picks.
 */
public interface DeviceChooser extends DeviceListAdapter.DeviceSelectListener {
    void onDeviceSelected(ConnectableDevice device);
}
