/*
 * Connection handler holding a device, descriptor and name fixed at construction, so they can be
 * passed to the registrar callback once the connection is made.
 */
package device.callbacks;

import app.device2.Device;
import app.device2.Registrar;
import app.device2.ServiceDescriptor;
import app.util.Logger;
import util.ClientConnector;

/**
 * On success, registers the device, descriptor and name with the registrar callback. Failure is
 * only logged.
 */
public final class ServiceAddedCallback implements ClientConnector.ConnectionHandler {
	
	public final Device device;
	public final ServiceDescriptor descriptor;
	public final String name;
	
	public ServiceAddedCallback(final Device device,
			final ServiceDescriptor descriptor, 
			final String name) {
		this.device = device;
		this.descriptor = descriptor;
		this.name = name;
	}
	
	/**
	 * The callback object must be a Registrar.Callback; any other type makes the cast throw
	 * ClassCastException before addService runs.
	 */
	@Override
	public void onSuccess(Object callback)
			throws org.apache.thrift.TException {
		((Registrar.Callback) callback).addService(device,
				descriptor, name);
	}

	@Override
	public void onFailure(int error)
			throws org.apache.thrift.TException {
		Logger.e("RegistrarService",
				"Failed to connect to service added callback: " + error, null);
	}
};
