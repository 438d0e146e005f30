/*
 * An Identifiable that also supplies the ServiceDescriptor that describes it.
 */
package device.callbacks;

import app.device2.ServiceDescriptor;

public interface DescriptiveRecord extends Identifiable {
	ServiceDescriptor getDescription();
}
