package app.device2;

import java.io.Serializable;
import java.util.List;

/**
 * Thrift struct of a device with the services it offers.
 */
public final class DeviceServices implements Serializable {

	public Device device;
	public List<Service> services;

	public DeviceServices(Device device, List<Service> services) {
		this.device = device;
		this.services = services;
	}
}
