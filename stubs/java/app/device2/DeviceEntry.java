// Stand-in for the WhisperLink registrar's record of a device and the services it offers.
package app.device2;

import java.util.List;

public final class DeviceEntry {

	public final Device device;
	public final List<ServiceDescriptor> descriptors;

	public DeviceEntry(Device device, List<ServiceDescriptor> descriptors) {
		this.device = device;
		this.descriptors = descriptors;
	}
}
