/*
 * Holds one route as public fields with Thrift field descriptors. The ports sit alongside a
 * presenceFlags array. The copy constructor, equals and hashCode all read a port only through its
 * flag, so a port whose flag is clear behaves as if it were not there.
 */
package app.device2;

import java.io.Serializable;
import java.util.Objects;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Thrift struct of one Device route: the addresses and ports a device is reached at on one channel.
 * Device reads and writes it in place; the ports count only when their presence flag is set.
 */
public final class Route implements Serializable {

	public static final TStruct STRUCT_DESC = new TStruct("Route");
	public static final TField HOST_ADDRESS_DESC = new TField("hostAddress", TType.STRING, (short) 1);
	public static final TField ALTERNATE_HOST_ADDRESS_DESC = new TField("alternateHostAddress", TType.STRING, (short) 2);
	public static final TField HARDWARE_ADDRESS_DESC = new TField("hardwareAddress", TType.STRING, (short) 3);
	public static final TField URI_DESC = new TField("uri", TType.STRING, (short) 4);
	public static final TField PORT_DESC = new TField("port", TType.I32, (short) 5);
	public static final TField SECURE_PORT_DESC = new TField("securePort", TType.I32, (short) 6);

	public String hostAddress;
	public String alternateHostAddress;
	public String hardwareAddress;
	public String uri;
	/**
	 * Counts only when presenceFlags[0] is true. When the flag is clear, a value of 0 or any
	 * leftover number is ignored by equals and hashCode.
	 */
	public int port;
	public int securePort;

	// isSet flags: [0] port, [1] securePort
	public final boolean[] presenceFlags = new boolean[2];

	public Route() {
	}

	public Route(Route other) {
		// presenceFlags is final, so the flags are copied into this instance's own array instead
		// of the array being shared.
		System.arraycopy(other.presenceFlags, 0, presenceFlags, 0, presenceFlags.length);
		hostAddress = other.hostAddress;
		alternateHostAddress = other.alternateHostAddress;
		hardwareAddress = other.hardwareAddress;
		uri = other.uri;
		port = other.port;
		securePort = other.securePort;
	}

	@Override
	public boolean equals(Object that) {
		if (!(that instanceof Route)) {
			return false;
		}
		Route other = (Route) that;
		// The flags must match, and a port is compared only when its flag is set. For example, two
		// routes with no port flag, holding ports 80 and 8080, are equal.
		return Objects.equals(hostAddress, other.hostAddress)
				&& Objects.equals(alternateHostAddress, other.alternateHostAddress)
				&& Objects.equals(hardwareAddress, other.hardwareAddress)
				&& Objects.equals(uri, other.uri)
				&& presenceFlags[0] == other.presenceFlags[0] && (!presenceFlags[0] || port == other.port)
				&& presenceFlags[1] == other.presenceFlags[1] && (!presenceFlags[1] || securePort == other.securePort);
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		for (Object value : new Object[] {hostAddress, alternateHostAddress, hardwareAddress, uri}) {
			builder.append(value != null);
			builder.append(value);
		}
		// Mirrors equals. The flag is always hashed, but the port only when it is set, so routes
		// that equals treats as the same hash the same.
		builder.append(presenceFlags[0]);
		if (presenceFlags[0]) {
			builder.append(port);
		}
		builder.append(presenceFlags[1]);
		if (presenceFlags[1]) {
			builder.append(securePort);
		}
		return builder.toHashCode();
	}

	@Override
	public String toString() {
		// Prints both ports whether or not their flags are set, so a 0 here can mean unset.
		return "Route(hostAddress:" + hostAddress + ", alternateHostAddress:" + alternateHostAddress
				+ ", hardwareAddress:" + hardwareAddress + ", uri:" + uri + ", port:" + port
				+ ", securePort:" + securePort + ")";
	}
}
