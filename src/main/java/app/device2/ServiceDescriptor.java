/*
 * Holds a service descriptor and writes itself to a Thrift protocol using its three field
 * descriptors. ServiceMatch writes it nested inside its own struct.
 */
package app.device2;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct describing a service by its id, with its flags and version.
 */
public final class ServiceDescriptor implements Serializable {

	public static final TStruct STRUCT_DESC = new TStruct("ServiceDescriptor");
	public static final TField ID_DESC = new TField("id", TType.STRING, (short) 1);
	public static final TField FLAGS_DESC = new TField("flags", TType.I32, (short) 2);
	/**
	 * The id type I16 matches the short field, and writeI16 below sends it at that width.
	 */
	public static final TField VERSION_DESC = new TField("version", TType.I16, (short) 3);

	public String id;
	public int flags;
	public short version;

	public ServiceDescriptor(String id, int flags, short version) {
		this.id = id;
		this.flags = flags;
		this.version = version;
	}

	/**
	 * The id is written only when non-null. Flags and version are primitives and are always
	 * written, so a zero value is still sent.
	 */
	public void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin(STRUCT_DESC);
		if (id != null) {
			oprot.writeFieldBegin(ID_DESC);
			oprot.writeString(id);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(FLAGS_DESC);
		oprot.writeI32(flags);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(VERSION_DESC);
		oprot.writeI16(version);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		return "ServiceDescriptor(id:" + id + ", flags:" + flags + ", version:" + version + ")";
	}
}
