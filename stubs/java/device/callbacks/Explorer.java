// Stand-in for a WhisperLink explorer, the registrar's search over one transport (a type only).
package device.callbacks;

public class Explorer {
}
