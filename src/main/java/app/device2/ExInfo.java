/*
 * Holds the device details as plain public fields plus descriptor constants that give each field's
 * Thrift id and type. The copy constructor, equality, hashing and toString all work over the same
 * seven fields. Equality and hashing both treat two nulls as a match.
 */
package app.device2;

import java.io.Serializable;
import java.util.Objects;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Thrift struct of Device field 4: the device's make, model and system. Device reads and writes it
 * in place; every field is optional and counts as absent when null.
 */
public final class ExInfo implements Serializable {

	public static final TStruct STRUCT_DESC = new TStruct("ExInfo");
	public static final TField MANUFACTURER_DESC = new TField("manufacturer", TType.STRING, (short) 1);
	public static final TField MODEL_DESC = new TField("model", TType.STRING, (short) 2);
	public static final TField MODEL_VERSION_DESC = new TField("modelVersion", TType.STRING, (short) 3);
	public static final TField OS_NAME_DESC = new TField("osName", TType.STRING, (short) 4);
	public static final TField OS_VERSION_DESC = new TField("osVersion", TType.STRING, (short) 5);
	public static final TField SERIAL_NUMBER_DESC = new TField("serialNumber", TType.STRING, (short) 6);
	/**
	 * Field 7 is a nested struct, unlike fields 1 to 6, which are strings.
	 */
	public static final TField PROPERTIES_DESC = new TField("properties", TType.STRUCT, (short) 7);

	public String manufacturer;
	public String model;
	public String modelVersion;
	public String osName;
	public String osVersion;
	public String serialNumber;
	public VersionedProperties properties;

	public ExInfo() {
	}

	/**
	 * Strings are shared, but properties gets its own VersionedProperties, so changing the copy's
	 * map leaves the original's map alone.
	 */
	public ExInfo(ExInfo other) {
		manufacturer = other.manufacturer;
		model = other.model;
		modelVersion = other.modelVersion;
		osName = other.osName;
		osVersion = other.osVersion;
		serialNumber = other.serialNumber;
		if (other.properties != null) {
			properties = new VersionedProperties(other.properties);
		}
	}

	/**
	 * Returns false for null. For any other ExInfo it compares all seven fields, with two nulls
	 * counting as equal.
	 */
	public boolean isSameAs(ExInfo other) {
		return other != null
				&& Objects.equals(manufacturer, other.manufacturer)
				&& Objects.equals(model, other.model)
				&& Objects.equals(modelVersion, other.modelVersion)
				&& Objects.equals(osName, other.osName)
				&& Objects.equals(osVersion, other.osVersion)
				&& Objects.equals(serialNumber, other.serialNumber)
				&& Objects.equals(properties, other.properties);
	}

	@Override
	public boolean equals(Object that) {
		return that instanceof ExInfo && isSameAs((ExInfo) that);
	}

	@Override
	public int hashCode() {
		// Each field adds a presence bit and then its value in a fixed order. Objects that are
		// equal under isSameAs therefore hash alike.
		HashCodeBuilder builder = new HashCodeBuilder();
		for (Object value : new Object[] {manufacturer, model, modelVersion, osName, osVersion, serialNumber, properties}) {
			builder.append(value != null);
			builder.append(value);
		}
		return builder.toHashCode();
	}

	@Override
	public String toString() {
		// Absent fields print as null.
		return "ExInfo(manufacturer:" + manufacturer + ", model:" + model + ", modelVersion:" + modelVersion
				+ ", osName:" + osName + ", osVersion:" + osVersion + ", serialNumber:" + serialNumber
				+ ", properties:" + properties + ")";
	}
}
