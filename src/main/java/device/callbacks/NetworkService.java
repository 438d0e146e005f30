/*
 * Discovery transport holding a name and an alias, which records the host and manager passed to
 * start. stop hands itself and those two values to ServiceLifecycle.stopService, and any state
 * change that reports no connection triggers that stop. TRANSPORT_ALIASES is a fixed lookup from
 * transport name to alias, filled once when the class loads.
 */
package device.callbacks;

import java.util.HashMap;

import app.device2.ServiceRegistry;
import app.lifecycle.ServiceLifecycle;
import app.util.ServiceState;
import app.util.StartException;

public final class NetworkService extends AbstractTransport {
	// Transport to alias mapping
	public final static HashMap<String,String> TRANSPORT_ALIASES =
		new HashMap<String,String>();
		static {
			TRANSPORT_ALIASES.put("inet", "icinet");
			TRANSPORT_ALIASES.put("cloud", "ictcomm");
		}

	public final String name;
	
	public final String alias;
	
	public DiscoveryHandle handle;

	public ServiceRegistry registry;

	public NetworkService(String name, String alias) {
		this.name = name;
		this.alias = alias;
	}

	@Override
	public String getAlias() {
		return alias;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void start(DiscoveryHost device, DiscoveryManager service) throws StartException {
		this.handle = device;
		this.registry = service;
	}

	@Override
	public void stop() {
		// handle and registry are still null if start has not run.
		ServiceLifecycle.stopService(this, handle, registry);
	}

	@Override
	public void onStateChanged(final ServiceState state) {
		if(!state.connected) {
			stop();
		}
	}
}
