// Stand-in for the WhisperLink transport lifecycle: stopping a transport has nothing to release here.
package app.lifecycle;

import app.device2.ServiceRegistry;
import device.callbacks.DiscoveryHandle;
import device.callbacks.DiscoveryService;

public final class ServiceLifecycle {

	public static void stopService(DiscoveryService service, DiscoveryHandle handle, ServiceRegistry registry) {
	}
}
