/*
 * Tests Device's Thrift serialisation with TBinaryProtocol over an in-memory buffer. The first
 * test sets plain, nested and map fields plus two routes, writes the device and reads it back,
 * expecting equal objects and equal hash codes. The second hand-writes a struct and expects read
 * to skip the fields it cannot use.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class DeviceTest {

	@Test
	public void writesItselfAndReadsBackEqual() throws TException {
		Device device = new Device();
		device.friendlyName = "Living room";
		device.uuid = "tv1";
		device.setDeviceType(4);
		device.accountHint = "account";
		device.cdsId = "cds";
		device.setExtProtocolVersion(2);
		device.exInfo = new ExInfo();
		device.exInfo.manufacturer = "Maker";
		device.exInfo.osVersion = "9";
		device.exInfo.properties = new VersionedProperties();
		device.exInfo.properties.version = 3;
		device.exInfo.properties.properties = new HashMap<String, String>();
		device.exInfo.properties.properties.put("key", "value");
		// The two routes fill different address fields and different presenceFlags slots, so a
		// read that mixed them up would fail equals.
		Route inet = new Route();
		inet.hostAddress = "10.0.0.2";
		inet.port = 4070;
		inet.presenceFlags[0] = true;
		device.addToRoutes(inet, "inet");
		Route cloud = new Route();
		cloud.uri = "tcomm://cloud";
		cloud.securePort = 443;
		cloud.presenceFlags[1] = true;
		device.addToRoutes(cloud, "cloud");

		TMemoryBuffer buffer = new TMemoryBuffer(512);
		device.write(new TBinaryProtocol(buffer));
		Device read = new Device();
		// Reading from the same buffer works because TMemoryBuffer reads back what was written to
		// it.
		read.read(new TBinaryProtocol(buffer));

		assertEquals(device, read);
		assertEquals(device.hashCode(), read.hashCode());
	}

	@Test
	public void skipsUnknownFieldsAndKnownIdsOfAnotherType() throws TException {
		TProtocol protocol = new TBinaryProtocol(new TMemoryBuffer(64));
		protocol.writeStructBegin(new TStruct("Device"));
		// Id 2 is uuid, a string field, but it arrives as I32, so read must skip it and leave uuid
		// null.
		protocol.writeFieldBegin(new TField("uuid", TType.I32, (short) 2));
		protocol.writeI32(7);
		protocol.writeFieldEnd();
		// Id 20 is unknown to Device; skipping its whole string lets the friendly-name field after
		// it still parse.
		protocol.writeFieldBegin(new TField("newer", TType.STRING, (short) 20));
		protocol.writeString("x");
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(Device.FRIENDLY_NAME_DESC);
		protocol.writeString("TV");
		protocol.writeFieldEnd();
		protocol.writeFieldStop();
		protocol.writeStructEnd();

		Device read = new Device();
		read.read(protocol);

		assertEquals("TV", read.friendlyName);
		assertNull(read.uuid);
	}
}
