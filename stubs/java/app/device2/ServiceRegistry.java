// Stand-in for the WhisperLink registrar's face to its discovery transports (a type only).
package app.device2;

public interface ServiceRegistry {
}
