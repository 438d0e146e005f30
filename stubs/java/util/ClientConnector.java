// Stand-in for the WhisperLink client connector: plain Thrift binary over TCP to the callback device's "inet" route.
package util;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;

import app.device2.DeviceCallback;
import app.device2.Route;

public class ClientConnector<N, T extends TServiceClient> {

	/** Runs with a connected client, or hears the connection's error code. */
	public interface ConnectionHandler<N> {
		void onSuccess(N client) throws TException;

		void onFailure(int error) throws TException;
	}

	/** Invokes a discovery callback on a connected client, or hears the error code. */
	public interface DiscoveryHandler<N> {
		boolean invokeCallback(N client) throws TException;

		void onError(int error) throws TException;
	}

	public final DeviceCallback callback;
	public final TServiceClientFactory<T> factory;
	public TSocket socket;
	public T client;

	public ClientConnector(DeviceCallback callback, TServiceClientFactory<T> factory) {
		this.callback = callback;
		this.factory = factory;
	}

	/** The open client, connecting first if none is open. */
	@SuppressWarnings("unchecked")
	public N connect(int timeoutMillis) throws TException {
		if (client == null) {
			Route route = callback.device.routes == null ? null : callback.device.routes.get("inet");
			if (route == null) {
				throw new TTransportException(TTransportException.NOT_OPEN, "No inet route");
			}
			TSocket opened = new TSocket(route.hostAddress, route.port, timeoutMillis);
			opened.open();
			socket = opened;
			client = factory.getClient(new TBinaryProtocol(opened));
		}
		return (N) client;
	}

	public void close() {
		if (socket != null) {
			socket.close();
		}
		socket = null;
		client = null;
	}
}
