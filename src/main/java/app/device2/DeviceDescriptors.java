/*
 * Holds two shared Thrift field descriptors: one named success with id 0, and one struct-typed
 * with id 1 and an empty name.
 */
package app.device2;

import java.io.Serializable;
import org.apache.thrift.protocol.TField;

public final class DeviceDescriptors implements Serializable {

	public static final TField BOOL_FIELD_DESC = new TField("success", (
			byte) 2,
			(short) 0);
    public static final TField STRUCT_FIELD_DESC = new TField("", (
    		byte) 12,
    		(short) 1);
     
}
