/*
 * Lists discovered devices in a RecyclerView, showing each device's friendly name, IP address and
 * a type icon. It reports a chosen device to the DeviceChooser it was built with, either through a
 * row click via DeviceClickListener or through onDeviceReady when the adapter is registered as a
 * device listener. The other device callbacks do nothing. Rows are read by index from the
 * ArraySet, so the set's iteration order is the list order.
 */
package app.browse;

import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.ixsavo.control.smart.toshibatv.R;

import java.util.List;

import app.device.TvKind;
import devicepicker.DeviceChooser;

public final class DeviceListAdapter extends RecyclerView.Adapter implements ConnectableDeviceListener {
    /**
     * Declared as DeviceSelectListener but cast to DeviceChooser at each use, so every call relies
     * on the constructor having stored a DeviceChooser.
     */
    public final DeviceSelectListener listener;
    /**
     * Holds the caller's set by reference. Index order here is the display order, and each element
     * must be a ConnectableDevice for the valueAt calls to work.
     */
    public final ArraySet<ConnectableDevice> devices;
    /**
     * Empty type that is used here only as the declared type of the listener field.
     */
    public interface DeviceSelectListener {
    }

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView ipView;
        public final AppCompatImageView iconView;

        public DeviceViewHolder(View view) {
            super(view);

            // Child views are found once per holder, so binding only sets values and never
            // searches the view tree again.
            nameView = view.findViewById(R.id.tv_friendly_name);
            ipView = view.findViewById(R.id.tv_ip);
            iconView = view.findViewById(R.id.iv_tv);
        }
    }



    @Override
    public final int getItemCount() {
        return devices.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int i) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_device, recyclerView, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;

        TextView nameView = holder.nameView;

        ArraySet<ConnectableDevice> devices = this.devices;
        String str = devices.valueAt(position).getFriendlyName();
        nameView.setText(str);

        String ipAddress = devices.valueAt(position).getIpAddress();
        holder.ipView.setText(ipAddress);

        // A new listener per bind captures this position, so a click reports whichever device sits
        // at that index in the set.
        holder.itemView.setOnClickListener(new DeviceClickListener(this, position));


        //region ##CHECK ALL THE DEVICE TYPE TO SET THE APPROPRIATE IMAGE
        boolean webOSTV = TvKind.isRoku(devices.valueAt(position));
        AppCompatImageView appCompatImageView = holder.iconView;
        if (webOSTV) {
            appCompatImageView.setImageResource(2131231526);

        } else if (TvKind.nameOf(devices.valueAt(position)).equals("SonyTV")) {
            appCompatImageView.setImageResource(2131231528);
        } else if (TvKind.isFireTv(devices.valueAt(position))) {
            appCompatImageView.setImageResource(2131231522);

        } else if (TvKind.isSamsung(devices.valueAt(position))) {
            appCompatImageView.setImageResource(2131231530);

        } else if (TvKind.isLg(devices.valueAt(position))) {
            appCompatImageView.setImageResource(2131231524);
        } else {
            appCompatImageView.setImageResource(2131231493);

        }//endregion

    }

    @Override
    public final void onDeviceReady(ConnectableDevice connectableDevice) {
        ((DeviceChooser)listener).onDeviceSelected(connectableDevice);
    }

    /**
     * Disconnection, capability changes, connection failure and pairing requests are all ignored
     * by this adapter.
     */
    @Override
    public final void onDeviceDisconnected(ConnectableDevice device) {
    }

    @Override
    public final void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> list, List<String> list2) {
    }

    @Override
    public final void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError serviceCommandError) {
    }

    @Override
    public final void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
    }

    /**
     * The raw ArraySet is stored unchecked, so its elements must be ConnectableDevice for the
     * casts in onBindViewHolder and DeviceClickListener.
     */
    public DeviceListAdapter(DeviceChooser deviceChooser, ArraySet arraySet) {

        this.devices = arraySet;
        this.listener = deviceChooser;
    }
}
