package exceptions;

import org.apache.thrift.transport.TTransportException;

/**
 * A WhisperLink transport failure; its type is a WhisperLink error code (1006: the callback is
 * gone).
 */
public class WPTException extends TTransportException {
}
