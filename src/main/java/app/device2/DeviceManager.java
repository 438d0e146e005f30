/*
 * Declares the calls a device manager answers over Thrift, and every one of them may throw
 * TException. Services are added or removed for one device at a time and tagged with the discovery
 * server that reported them. Services can be looked up by name, and the local device, its services
 * and its transport can also be fetched. Callbacks are switched on or off, or removed, through a
 * DeviceCallback.
 */
package app.device2;

import java.util.List;

import org.apache.thrift.TException;

/**
 * The device manager service's Thrift interface: the local device and services, and the services
 * other devices report.
 */
public interface DeviceManager {

	DeviceCallback getDeviceCallback(String exporterId) throws TException;

	void addServices(Device serviceDevice, List<Service> services, String discoveryServerId) throws TException;

	void removeServices(Device serviceDevice, List<Service> services, String discoveryServerId) throws TException;

	DeviceServices addServicesAsync(DeviceServices serviceDevice, String discoveryServerId) throws TException;

	Service getService(String serviceName) throws TException;

	DeviceServices findServices(String serviceName) throws TException;

	DeviceServices getLocalServices() throws TException;

	DeviceTransport getTransport(boolean async) throws TException;

	Device getLocalDevice() throws TException;

	void setActive(DeviceCallback device, boolean active) throws TException;

	void removeCallback(DeviceCallback callback) throws TException;

	Service getLocalService() throws TException;
}
