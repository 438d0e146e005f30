package app.device2;

import java.io.Serializable;
import protocol.FieldHeader;

public final class DeviceDescriptors implements Serializable {

	/**
	 * Descriptor for field id 0 carrying wire type code 2.
	 */
	public static final FieldHeader BOOL_FIELD_DESC = new FieldHeader((
			byte) 2,
			(short) 0);
    /**
     * Descriptor for field id 1 carrying a struct.
     */
    public static final FieldHeader STRUCT_FIELD_DESC = new FieldHeader((
    		byte) 12,
    		(short) 1);
     
}
