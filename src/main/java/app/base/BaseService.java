package app.base;

import org.apache.thrift.TProcessor;

import app.device2.ServiceDescriptor;

/**
 * A service the local device offers: the object serving it, the callback interfaces it calls,
 * its descriptor and a processor for its calls.
 */
public abstract class BaseService {

	public abstract Object getInstance();

	public abstract Class<?>[] getListenerClasses();

	public abstract ServiceDescriptor getDescriptor();

	public abstract TProcessor newHandler();
}
