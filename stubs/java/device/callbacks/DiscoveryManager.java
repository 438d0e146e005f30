// Stand-in for the WhisperLink registrar: keeps the services reported to it in memory and searches no network.
package device.callbacks;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

import app.device2.Device;
import app.device2.DeviceEntry;
import app.device2.Registrar;
import app.device2.Service;
import app.device2.ServiceDescriptor;
import app.device2.ServiceRegistry;

public class DiscoveryManager implements ServiceRegistry, Registrar.Callback {

	public static final class DataStore {
		public final DeviceEntryStore ads = new DeviceEntryStore();
	}

	public final DataStore dataStore = new DataStore();
	/** The local device's own services. */
	public final List<Service> services = new ArrayList<Service>();
	public final List<String> discoverables = new ArrayList<String>();

	public List<Service> getServices() {
		return services;
	}

	public Device findDevice(String uuid) {
		synchronized (dataStore.ads.lock) {
			for (List<DeviceEntry> entries : dataStore.ads.entries.byServiceId.values()) {
				for (DeviceEntry entry : entries) {
					if (entry.device.uuid.equals(uuid)) {
						return entry.device;
					}
				}
			}
		}
		return null;
	}

	public void refreshSearches(boolean refreshAll) {
	}

	public void searchForExplorers(List<String> explorerIds) throws TException {
	}

	public void verifyConnectivity(List<Device> devices) throws TException {
	}

	public void search(ServiceDescriptor descriptor, List<String> explorerIds, boolean sameAccount) throws TException {
	}

	/** Records the device as offering the service, replacing its earlier record for it. */
	@Override
	public void addService(Device device, ServiceDescriptor descriptor, String name) {
		synchronized (dataStore.ads.lock) {
			List<DeviceEntry> entries = dataStore.ads.entries.byServiceId.get(descriptor.id);
			if (entries == null) {
				entries = new ArrayList<DeviceEntry>();
				dataStore.ads.entries.byServiceId.put(descriptor.id, entries);
			}
			entries.removeIf(entry -> entry.device.uuid.equals(device.uuid));
			List<ServiceDescriptor> descriptors = new ArrayList<ServiceDescriptor>();
			descriptors.add(descriptor);
			entries.add(new DeviceEntry(device, descriptors));
		}
	}

	@Override
	public synchronized void addDiscoverable(String alias) {
		discoverables.add(alias);
	}

	@Override
	public synchronized void updateDiscoverable(String alias) {
		if (!discoverables.contains(alias)) {
			discoverables.add(alias);
		}
	}
}
