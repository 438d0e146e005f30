// Stand-in for the WhisperLink registrar's device manager: records the devices and services its explorers report.
package device.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device2.Device;
import app.device2.Service;

public class DeviceManagerImpl {

	public static final HashMap<String, Explorer> explorers = new HashMap<String, Explorer>();

	public final List<Device> devices = new ArrayList<Device>();
	public final List<Service> services = new ArrayList<Service>();

	public static Explorer getExplorer(String explorerId) {
		return explorers.get(explorerId);
	}

	public synchronized void addDevice(Explorer explorer, Device device) {
		devices.add(device);
	}

	public synchronized void addService(Explorer explorer, Service service, Device device) {
		services.add(service);
	}

	public synchronized void removeService(Explorer explorer, Service service, Device device) {
		services.remove(service);
	}
}
