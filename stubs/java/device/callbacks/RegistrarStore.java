// Stand-in for the WhisperLink registrar's store of the local services that export data, by exporter id.
package device.callbacks;

import java.util.HashMap;

import app.device2.Service;

public final class RegistrarStore {

	public static RegistrarStore instance;

	public final HashMap<String, Service> dataExporters = new HashMap<String, Service>();
}
