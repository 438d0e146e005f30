// Stand-in for the WhisperLink Thrift processors of a service: it knows no methods and answers each call with UNKNOWN_METHOD.
package app.device2;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public final class ProcessorWrapper<I> implements TProcessor {

	/**
	 * The iface argument is dropped, so no call ever reaches the service, unlike the real
	 * processors.
	 */
	public ProcessorWrapper(I iface) {
	}

	@Override
	public boolean process(TProtocol in, TProtocol out) throws TException {
		TMessage call = in.readMessageBegin();
		TProtocolUtil.skip(in, TType.STRUCT);
		in.readMessageEnd();
		out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
		new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Unknown method " + call.name).write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
		return true;
	}
}
