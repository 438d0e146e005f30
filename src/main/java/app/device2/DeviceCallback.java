package app.device2;

import java.io.Serializable;
import java.util.Objects;

/**
 * Thrift struct naming a callback: the service to call back and the device that hosts it.
 */
public final class DeviceCallback implements Serializable {

	public Device device;
	public Service callbackService;

	public DeviceCallback(Service callbackService, Device device) {
		this.callbackService = callbackService;
		this.device = device;
	}

	public DeviceCallback(DeviceCallback other) {
		this.callbackService = other.callbackService;
		if (other.device != null) {
			this.device = new Device(other.device);
		}
	}

	/**
	 * True when both name the same callback service on the same device (by uuid), whatever else
	 * the device records say.
	 */
	public boolean matches(DeviceCallback other) {
		return other != null && callbackService != null && other.callbackService != null
				&& Objects.equals(callbackService.serviceId, other.callbackService.serviceId)
				&& device != null && other.device != null && Objects.equals(device.uuid, other.device.uuid);
	}

	@Override
	public boolean equals(Object that) {
		if (!(that instanceof DeviceCallback)) {
			return false;
		}
		DeviceCallback other = (DeviceCallback) that;
		return Objects.equals(callbackService, other.callbackService) && Objects.equals(device, other.device);
	}

	@Override
	public int hashCode() {
		return Objects.hash(callbackService, device);
	}
}
