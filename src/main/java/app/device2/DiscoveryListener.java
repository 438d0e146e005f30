/*
 * Carries the two listener calls to a remote subscriber over Thrift. Both Callback methods on
 * Client go through call, which writes a CALL message holding an argument struct, flushes it, and
 * then blocks until it has read the reply from the input protocol. Factory builds a Client either
 * on one protocol used both ways or on a separate input and output pair. Each call bumps the
 * shared seqid_ and uses the same two protocols without a lock, so calls on one Client must run
 * one at a time.
 */
package app.device2;

import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The discovery listener's Thrift service: a subscriber's callback, told of the services matching
 * its filter and of the end of a refresh.
 */
public final class DiscoveryListener {

	/**
	 * Field ids 1 and 2 put services first and filterKey second in the argument struct, and the
	 * receiver reads fields by these ids.
	 */
	public static final TField SERVICES_DESC = new TField("services", TType.LIST, (short) 1);
	public static final TField FILTER_KEY_DESC = new TField("filterKey", TType.STRING, (short) 2);

	public interface Callback {

		boolean onServicesUpdated(List<ServiceMatch> services, String filterKey) throws TException;

		boolean onRefresh(String filterKey) throws TException;
	}

	/**
	 * Sends each call over its protocol and waits for the boolean answer.
	 */
	public static class Client extends TServiceClient implements Callback {

		public static class Factory implements TServiceClientFactory<Client> {

			@Override
			public Client getClient(TProtocol prot) {
				// One protocol serves as both input and output, so requests and replies share one
				// transport.
				return new Client(prot, prot);
			}

			@Override
			public Client getClient(TProtocol iprot, TProtocol oprot) {
				return new Client(iprot, oprot);
			}
		}

		public Client(TProtocol iprot, TProtocol oprot) {
			super(iprot, oprot);
		}

		@Override
		public boolean onServicesUpdated(List<ServiceMatch> services, String filterKey) throws TException {
			return call("onServicesUpdated", services, filterKey);
		}

		@Override
		public boolean onRefresh(String filterKey) throws TException {
			// With null services, call leaves field 1 out entirely, so the onRefresh argument
			// struct carries only the filter key.
			return call("onRefresh", null, filterKey);
		}

		public boolean call(String method, List<ServiceMatch> services, String filterKey) throws TException {
			// The pre-increment makes each message's sequence id one higher than the last one this
			// client sent.
			oprot_.writeMessageBegin(new TMessage(method, TMessageType.CALL, ++seqid_));
			oprot_.writeStructBegin(new TStruct(method + "_args"));
			if (services != null) {
				oprot_.writeFieldBegin(SERVICES_DESC);
				oprot_.writeListBegin(new TList(TType.STRUCT, services.size()));
				for (ServiceMatch match : services) {
					match.write(oprot_);
				}
				oprot_.writeListEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldBegin(FILTER_KEY_DESC);
			oprot_.writeString(filterKey);
			oprot_.writeFieldEnd();
			oprot_.writeFieldStop();
			oprot_.writeStructEnd();
			oprot_.writeMessageEnd();
			// The request may sit in a buffered transport until this flush, and the read below
			// would wait for a reply to a request that was never sent.
			oprot_.getTransport().flush();

			TMessage reply = iprot_.readMessageBegin();
			// A remote failure comes back as an EXCEPTION message. It is read in full, so the
			// stream stays in step, and then thrown.
			if (reply.type == TMessageType.EXCEPTION) {
				TApplicationException error = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw error;
			}
			// The result struct holds the answer as field 0, a bool.
			Boolean success = null;
			iprot_.readStructBegin();
			// Unknown fields are skipped by type, so a reply carrying extra fields still parses.
			// The loop stops at the STOP marker.
			for (TField field = iprot_.readFieldBegin(); field.type != TType.STOP; field = iprot_.readFieldBegin()) {
				if (field.id == 0 && field.type == TType.BOOL) {
					success = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field.type);
				}
				iprot_.readFieldEnd();
			}
			iprot_.readStructEnd();
			iprot_.readMessageEnd();
			// A reply with no boolean field 0 raises MISSING_RESULT instead of returning a default
			// false.
			if (success == null) {
				throw new TApplicationException(TApplicationException.MISSING_RESULT, method + " failed: unknown result");
			}
			return success;
		}
	}
}
