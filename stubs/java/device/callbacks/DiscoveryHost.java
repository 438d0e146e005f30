// Stand-in for the WhisperLink host that starts discovery transports (a type only).
package device.callbacks;

public class DiscoveryHost implements DiscoveryHandle {
}
