/*
 * Source of an array of DiscoveryService instances for callers to use.
 */
package device.callbacks;

public interface ServiceProvider {
	public abstract DiscoveryService[] getServices();
}
