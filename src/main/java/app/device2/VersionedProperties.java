/*
 * Holds a version and a string map, along with a presence flag for the version. The copy
 * constructor carries the flag across, but equals, hashCode and toString use the version value
 * alone.
 */
package app.device2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct of ExInfo field 7: a version and a string map. Device reads and writes it in place.
 */
public final class VersionedProperties implements Serializable {

	public static final TStruct STRUCT_DESC = new TStruct("VersionedProperties");
	public static final TField VERSION_DESC = new TField("version", TType.I16, (short) 1);
	public static final TField PROPERTIES_DESC = new TField("properties", TType.MAP, (short) 2);

	/**
	 * Counts as set only while presenceFlags[0] is true, and a clear flag leaves the default 0.
	 */
	public short version;
	public Map<String, String> properties;

	// isSet flags: [0] version
	public final boolean[] presenceFlags = new boolean[1];

	public VersionedProperties() {
	}

	public VersionedProperties(VersionedProperties other) {
		presenceFlags[0] = other.presenceFlags[0];
		version = other.version;
		if (other.properties != null) {
			// A fresh HashMap, so puts into the copy's map don't reach the original's map.
			properties = new HashMap<String, String>(other.properties);
		}
	}

	@Override
	public boolean equals(Object that) {
		if (!(that instanceof VersionedProperties)) {
			return false;
		}
		VersionedProperties other = (VersionedProperties) that;
		// The flag takes no part here: an unset version of 0 equals a set version of 0.
		return version == other.version && Objects.equals(properties, other.properties);
	}

	@Override
	public int hashCode() {
		// Built from the same two values that equals compares, so equal objects hash alike.
		return Objects.hash(version, properties);
	}

	@Override
	public String toString() {
		return "VersionedProperties(version:" + version + ", properties:" + properties + ")";
	}
}
