package util;

import app.device2.Device;
import app.device2.DeviceCallback;
import app.device2.Service;
import platform.ServiceContainer;

/**
 * Helpers about devices and callbacks: the local device, registrar lookups and descriptions for
 * the log.
 */
public final class DeviceUtils {

	public static Device localDevice() {
		return ServiceContainer.get().localDevice;
	}

	public static Service localService() {
		return ServiceContainer.get().localService;
	}

	public static boolean isLocalDevice(Device device) {
		Device local = localDevice();
		return device != null && local != null && local.uuid != null && local.uuid.equals(device.uuid);
	}

	/**
	 * The registrar's current record of the device with this uuid, or null.
	 */
	public static Device findDevice(String uuid) {
		return ServiceContainer.get().getDiscovery().findDevice(uuid);
	}

	/**
	 * 1337 when both devices name the same account, else 0.
	 */
	public static int matchLevel(Device device, Device other) {
		if (device == null || other == null || device.accountHint == null || device.accountHint.isEmpty()) {
			return 0;
		}
		return device.accountHint.equals(other.accountHint) ? 1337 : 0;
	}

	public static String describeDevice(Device device) {
		return device == null ? "null" : device.friendlyName + " (" + device.uuid + ")";
	}

	public static String describeCallback(DeviceCallback callback) {
		if (callback == null) {
			return "null";
		}
		String serviceId = callback.callbackService == null ? null : callback.callbackService.serviceId;
		return serviceId + " on " + describeDevice(callback.device);
	}
}
