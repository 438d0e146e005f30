/*
 * Carries one pending DiscoveryListener call that EndpointDiscoveryService.invokeCallback builds
 * and the callback connection cache's executor runs. When the connection works, invokeCallback
 * sends either the match list or a refresh notice, each tagged with filter.key. When it fails,
 * onError logs the code and, only for code 1006, unsubscribes the original callback through outer.
 */
package device.callbacks;

import java.util.List;

import org.apache.thrift.TException;

import app.device2.DeviceCallback;
import app.device2.DiscoveryListener;
import app.enums.MethodNames;
import app.enums.MethodIndex;
import app.search.SearchFilter;
import util.ClientConnector;
import util.DeviceUtils;
import app.util.Logger;

/**
 * One DiscoveryListener call. operation chooses onServicesUpdated or onRefresh through
 * MethodIndex.
 */
public final class FilterCallback
	implements ClientConnector.DiscoveryHandler<DiscoveryListener.Callback> {

	public final EndpointDiscoveryService outer;
	public final int operation;
	/**
	 * Copy used for the connection and for logging; its device may have been refreshed from the
	 * registrar. The callback field below holds the caller's original, which is used for
	 * unsubscribing.
	 */
	public final DeviceCallback device;
	public final SearchFilter filter;
	/**
	 * Null for calls made on search completion, which pass no match list.
	 */
	public final List services;
	public final DeviceCallback callback;
	
	public FilterCallback(EndpointDiscoveryService outer, int operation,
			DeviceCallback device,
			SearchFilter filter, List services, DeviceCallback callback) {
		this.outer = outer;
		this.operation = operation;
		this.device = device;
		this.filter = filter;
		this.services = services;
		this.callback = callback;
	}
	
	public void onError(int error) throws TException {
		Logger.e("EndpointDiscoveryService",
				"Failed to connect to service updated callback: " + error, null);
		switch (error) {
		case 1006:
			outer.unsubscribe(filter, callback);
			break;
		}
	}

	public boolean invokeCallback(
			DiscoveryListener.Callback listener) throws TException {
		final int callbackType = MethodIndex.of(operation);
		switch (callbackType) {
		case 0:
			Logger.i(
					"EndpointDiscoveryService", 
					String.format(
						"servicesUpdate: cb=%s filter=%s count=%d",
						DeviceUtils.describeCallback(device),
						filter,
						services.size()), null);
			return listener.onServicesUpdated(services,
								filter.key);
		case 1:
			Logger.i(
					"EndpointDiscoveryService",
					String.format(
							"refreshComplete cb:%s, filter:%s",
							DeviceUtils.describeCallback(device), filter), null);
			return listener.onRefresh(filter.key);
		}
		// Reached for any MethodIndex value other than 0 and 1.
		throw new TException("Method is not found: "
				+ MethodNames.nameOf(operation));
	}
}
