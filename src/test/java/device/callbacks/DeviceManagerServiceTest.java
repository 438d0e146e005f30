/*
 * Checks that DeviceManagerService answers lookups from shared singletons and forwards added
 * services to the DeviceManagerImpl it wraps. The singletons are ServiceContainer's local device
 * and discovery services and RegistrarStore's data exporters. Services are forwarded only when
 * their explorer name is registered in DeviceManagerImpl.explorers. Both singletons are replaced
 * at the start, so earlier tests leave nothing behind.
 */
package device.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.apache.thrift.TException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device2.Device;
import app.device2.DeviceCallback;
import app.device2.Service;
import platform.ServiceContainer;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerServiceTest {

	private final DeviceManagerImpl manager = new DeviceManagerImpl();
	/**
	 * The service wraps this manager, so what addServices stores can be read from manager.
	 */
	private final DeviceManagerService service = new DeviceManagerService(manager);

	@Test
	public void answersItsServiceCalls() throws Exception {
		ServiceContainer.instance = new ServiceContainer();
		Device phone = new Device();
		ServiceContainer.get().localDevice = phone;
		Service player = service("tv.player");
		ServiceContainer.get().getDiscovery().services.add(player);
		RegistrarStore.instance = new RegistrarStore();
		// Registers the same service as a data exporter under "exporter", so the lookup below can
		// be traced to it.
		RegistrarStore.instance.dataExporters.put("exporter", player);

		// The returned callback pairs the exporter's service with the local device.
		DeviceCallback exporter = service.getDeviceCallback("exporter");
		assertSame(player, exporter.callbackService);
		assertSame(phone, exporter.device);
		// Lookup matches on service id: "tv.player" finds the one discovered service, "tv.other"
		// finds none.
		assertEquals(Collections.singletonList(player), service.findServices("tv.player").services);
		assertTrue(service.findServices("tv.other").services.isEmpty());
		// An empty id gives null rather than an exception.
		assertNull(service.getService(""));

		Device tv = new Device();
		// Only explorer names present in this static map are accepted by addServices.
		DeviceManagerImpl.explorers.put("inet", new Explorer());
		service.addServices(tv, Collections.singletonList(service("tv.remote")), "inet");
		// "unknown" has no explorer, so this call adds nothing; the device appears once and only
		// "tv.remote" is kept.
		service.addServices(tv, Collections.singletonList(service("tv.other")), "unknown");
		assertEquals(Collections.singletonList(tv), manager.devices);
		// A newly built service with the same id must compare equal to the stored one.
		assertEquals(Collections.singletonList(service("tv.remote")), manager.services);
	}

	@Test(expected = TException.class)
	public void addServicesRejectsMissingArguments() throws Exception {
		service.addServices(null, Collections.<Service>emptyList(), "inet");
	}

	private static Service service(String id) {
		Service service = new Service();
		service.serviceId = id;
		return service;
	}
}
