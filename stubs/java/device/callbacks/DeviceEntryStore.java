// Stand-in for the WhisperLink registrar's store of device entries, by service id.
package device.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device2.DeviceEntry;
import app.device2.ServiceDescriptor;

public final class DeviceEntryStore {

	public final Object lock = new Object();
	public final Entries entries = new Entries();

	public static final class Entries {
		public final HashMap<String, List<DeviceEntry>> byServiceId = new HashMap<String, List<DeviceEntry>>();

		public ArrayList<DeviceEntry> getEntries(String serviceId) {
			List<DeviceEntry> found = byServiceId.get(serviceId);
			return found == null ? new ArrayList<DeviceEntry>() : new ArrayList<DeviceEntry>(found);
		}
	}

	/** A change the registrar found for one device. */
	public static final class Entry {
		public Map<String, ServiceDescriptor> passiveDescriptors;
		public Map<String, ServiceDescriptor> activeDescriptors;
		public DeviceEntry entry;
		public List<String> transports;
		public boolean anyAccount;
		public Map<String, Object> excludedTargets;
	}
}
