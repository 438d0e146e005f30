/*
 * Bundles one discovery result and writes it as a Thrift struct. The discovery listener client
 * calls write for each element of the list it sends. The nested device and descriptor are written
 * by their own write methods inside this struct's fields.
 */
package app.device2;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct of one discovery result: a device, the matching service on it and the channels
 * it is reached on. Sent to discovery listeners.
 */
public final class ServiceMatch implements Serializable {

	public static final TStruct STRUCT_DESC = new TStruct("ServiceMatch");
	public static final TField DEVICE_DESC = new TField("device", TType.STRUCT, (short) 1);
	public static final TField DESCRIPTOR_DESC = new TField("descriptor", TType.STRUCT, (short) 2);
	public static final TField CHANNELS_DESC = new TField("channels", TType.LIST, (short) 3);

	public Device device;
	public ServiceDescriptor descriptor;
	public List<String> channels;

	public ServiceMatch(Device device, ServiceDescriptor descriptor, List<String> channels) {
		this.device = device;
		this.descriptor = descriptor;
		this.channels = channels;
	}

	/**
	 * Each null field is left out, and a field stop always closes the struct, so an all-null match
	 * writes an empty struct.
	 */
	public void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin(STRUCT_DESC);
		if (device != null) {
			oprot.writeFieldBegin(DEVICE_DESC);
			device.write(oprot);
			oprot.writeFieldEnd();
		}
		if (descriptor != null) {
			oprot.writeFieldBegin(DESCRIPTOR_DESC);
			descriptor.write(oprot);
			oprot.writeFieldEnd();
		}
		if (channels != null) {
			oprot.writeFieldBegin(CHANNELS_DESC);
			// The list header declares channels.size() as its element count before any element is
			// written, so the list must not change while it is being written.
			oprot.writeListBegin(new TList(TType.STRING, channels.size()));
			for (String channel : channels) {
				oprot.writeString(channel);
			}
			oprot.writeListEnd();
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
}
