// Stand-in for the WhisperLink platform: holds the local device, its own service and the registrar.
package platform;

import app.device2.Device;
import app.device2.Service;
import device.callbacks.DiscoveryManager;

public final class ServiceContainer {

	public static ServiceContainer instance = new ServiceContainer();

	public Device localDevice;
	public Service localService;
	public DiscoveryManager discovery = new DiscoveryManager();

	public static ServiceContainer get() {
		return instance;
	}

	public DiscoveryManager getDiscovery() {
		return discovery;
	}
}
