package platform;

import org.apache.thrift.TProcessor;

/**
 * A service run by the platform: started and stopped with it, with a processor for its calls.
 */
public abstract class BaseService {

	public abstract void start();

	public abstract void stop();

	public abstract TProcessor getProcessor();

	public abstract Object getManagerObject();
}
