package device.callbacks;

import app.device2.Registrar;
import app.error.ServiceException;
import app.util.AsyncCall;
import app.util.Logger;

/**
 * On success, adds this service's alias as discoverable through the registrar callback. Failure is
 * only logged.
 */
public final class DiscoverableAddCallback implements AsyncCall.Callback {

	public final DiscoveryService service;
	
	public DiscoverableAddCallback(DiscoveryService service) {
		this.service = service;
	}

	/**
	 * The object must be a Registrar.Callback, or the cast throws.
	 */
	@Override
	public void onSuccess(Object callback) throws ServiceException {
		((Registrar.Callback) callback).addDiscoverable(service.getAlias());
	}

	@Override
	public void onFailure(int error) throws ServiceException {
		Logger.e("RegistrarService",
				"Failed to connect to discoverable complete callback: " + error, null);
	}
}
