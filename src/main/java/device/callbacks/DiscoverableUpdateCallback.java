/*
 * Once connected, asks the registrar callback to update the discoverable named by the service's
 * alias, which is read at that moment rather than at construction. A failed connection only logs
 * the error code.
 */
package device.callbacks;

import org.apache.thrift.TException;

import app.device2.Registrar;
import app.util.Logger;
import util.ClientConnector;

public final class DiscoverableUpdateCallback implements ClientConnector.ConnectionHandler {

	public final DiscoveryService service;

	public DiscoverableUpdateCallback(DiscoveryService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Object callback) throws TException {
		((Registrar.Callback) callback).updateDiscoverable(service.getAlias());
	}

	@Override
	public void onFailure(int error) throws TException {
		Logger.e("RegistrarService",
				"Failed to connect to discoverable complete callback: " + error, null);
	}

}
