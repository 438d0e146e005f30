// A small replacement for ConnectSDK (not served): one TV that discovery built from its device description.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * connect() marks the device connected and reports it ready; a device whose description lists a Pairing service
 * first has the TV show a PIN and asks for it (onPairingRequired), and connects once sendPairingKey's key is
 * accepted. The capabilities are the services its description lists (see DeviceService).
 */
public class ConnectableDevice {
    private final String id;
    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final String manufacturer;
    private final String serviceId;
    private final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected, paired;

    public ConnectableDevice(String id, String ipAddress, String friendlyName, String modelName, String manufacturer, String serviceId, DeviceService service) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
        this.serviceId = serviceId;
        this.service = service;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /** "DLNA" for a media renderer, "Roku", "DIAL", or null for another device type. */
    public String getServiceId() {
        return serviceId;
    }

    public boolean isConnected() {
        return connected;
    }

    /** e.g. "MediaPlayer.Any", "VolumeControl.Set": true when the description lists the service behind it. */
    public boolean hasCapability(String capability) {
        return service.hasCapability(capability);
    }

    /** The capability by its interface (MediaPlayer, MediaControl, VolumeControl, Launcher), or null. */
    public <T> T getCapability(Class<T> capability) {
        return hasCapability(capability.getSimpleName()) ? capability.cast(service) : null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void connect() {
        if (service != null && service.needsPairing() && !paired) {
            service.pair("", new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object answer) {
                    report(listener -> listener.onPairingRequired(ConnectableDevice.this, service, DeviceService.PairingType.PIN_CODE));
                }

                @Override
                public void onError(ServiceCommandError error) {
                    report(listener -> listener.onConnectionFailed(ConnectableDevice.this, error));
                }
            });
            return;
        }
        connected = true;
        report(listener -> listener.onDeviceReady(this));
    }

    public void disconnect() {
        connected = false;
        report(listener -> listener.onDeviceDisconnected(this));
    }

    /** Answers the PIN the TV shows: accepted, the device connects; refused, the connection fails. */
    public void sendPairingKey(String pairingKey) {
        service.pair(pairingKey, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object answer) {
                paired = true;
                connect();
            }

            @Override
            public void onError(ServiceCommandError error) {
                report(listener -> listener.onConnectionFailed(ConnectableDevice.this, error));
            }
        });
    }

    private void report(Consumer<ConnectableDeviceListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectableDeviceListener listener : listeners) event.accept(listener);
        });
    }
}
