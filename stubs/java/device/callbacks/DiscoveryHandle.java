// Stand-in for the WhisperLink handle a discovery transport is started with (a type only).
package device.callbacks;

public interface DiscoveryHandle {
}
