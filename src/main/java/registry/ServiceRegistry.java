package registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.device2.DeviceCallback;

/**
 * The callback services a cache can invoke, by service id, with the interface each is called
 * through.
 */
public final class ServiceRegistry {

	public final Class<?>[] supportedInterfaces;
	public final HashMap<String, Class<?>> interfacesByServiceId = new HashMap<String, Class<?>>();

	public ServiceRegistry(Class<?>[] supportedInterfaces) {
		this.supportedInterfaces = supportedInterfaces;
	}

	public void register(Class<?> underlyingInterface, DeviceCallback callback) {
		interfacesByServiceId.put(callback.callbackService.serviceId, underlyingInterface);
	}

	public void unregister(String serviceId) {
		interfacesByServiceId.remove(serviceId);
	}

	public Set<String> getServiceIds() {
		return new HashSet<String>(interfacesByServiceId.keySet());
	}
}
