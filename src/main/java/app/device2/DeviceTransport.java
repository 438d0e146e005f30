package app.device2;

/**
 * Thrift struct of a device's transport; DeviceManager.getTransport offers none.
 */
public final class DeviceTransport {
}
