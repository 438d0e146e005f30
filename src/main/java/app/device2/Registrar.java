package app.device2;

import org.apache.thrift.TException;

/**
 * The registrar's Thrift callback interface: what a discovery transport reports to it.
 */
public final class Registrar {

	public interface Callback {

		void addService(Device device, ServiceDescriptor descriptor, String name) throws TException;

		void addDiscoverable(String alias) throws TException;

		void updateDiscoverable(String alias) throws TException;
	}
}
