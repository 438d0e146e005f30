package app.util;

/**
 * The network state a discovery transport is told of.
 */
public final class ServiceState {

	public boolean connected;
}
