/*
 * Contract for an object that has an id and an alias and can be reset.
 */
package device.callbacks;

public interface Identifiable {
	void reset();
	
	String getId();
	
	String getAlias();
}
