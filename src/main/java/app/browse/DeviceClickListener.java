/*
 * Row click listener that looks up the device at a fixed index in the adapter's device set and
 * reports it to the adapter's listener as a selection.
 */
package app.browse;

import android.view.View;

import com.connectsdk.device.ConnectableDevice;

import devicepicker.DeviceChooser;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int position;

    public DeviceClickListener(DeviceListAdapter deviceListAdapter, int i) {
        this.adapter = deviceListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter adapter = this.adapter;
        // position is the index captured when the row was bound, and valueAt reads the set by that
        // index.
        ConnectableDevice device = adapter.devices.valueAt(position);
        ((DeviceChooser) adapter.listener).onDeviceSelected(device);
    }
}
