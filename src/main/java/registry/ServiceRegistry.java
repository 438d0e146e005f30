/*
 * Keeps the set of service ids. register adds the callback's service id, unregister removes one by
 * id, and getServiceIds hands out a snapshot.
 */
package registry;

import java.util.HashSet;
import java.util.Set;

import app.device2.DeviceCallback;

/**
 * The ids of the callback services a cache can invoke.
 */
public final class ServiceRegistry {

	private final HashSet<String> serviceIds = new HashSet<String>();

	public ServiceRegistry(Class<?>[] supportedInterfaces) {
	}

	public void register(Class<?> underlyingInterface, DeviceCallback callback) {
		// A HashSet keeps one entry per id, so a second registration under the same id is not
		// counted twice. A single unregister then removes it.
		serviceIds.add(callback.callbackService.serviceId);
	}

	public void unregister(String serviceId) {
		serviceIds.remove(serviceId);
	}

	public Set<String> getServiceIds() {
		// Returns a copy, so the caller's set does not change when register or unregister run
		// later.
		return new HashSet<String>(serviceIds);
	}
}
