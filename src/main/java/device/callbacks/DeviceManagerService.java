/*
 * Serves device-manager calls by passing discovery updates to a DeviceManagerImpl and answering
 * lookups from the local device's discovery services. Add and remove calls check their arguments,
 * look up the Explorer registered under the discovery server ID, and pass each service to the
 * manager. addServicesAsync does the same add work on a named background thread and returns at
 * once with the local device's services. Lookups by service ID scan the list that
 * ServiceContainer's discovery returns.
 */
package device.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.device2.Device;
import app.device2.DeviceCallback;
import app.device2.DeviceManager;
import app.device2.DeviceServices;
import app.device2.DeviceTransport;
import app.device2.ProcessorWrapper;
import app.device2.Service;
import app.util.DiscoveryStrings;
import platform.BaseService;
import platform.ServiceContainer;
import app.util.Logger;
import util.DeviceUtils;
import util.ThreadPools;

/**
 * Service exposing the DeviceManager interface.
 *
 */
public final class DeviceManagerService extends BaseService implements DeviceManager{
		// device manager implementation
	public final DeviceManagerImpl manager;
	
	public DeviceManagerService(DeviceManagerImpl manager) {
		Logger.d(TAG, "DeviceManagerService instantiating", null);
		this.manager = manager;
	}
	
	private static final String TAG = "DeviceManagerService";
	
	@Override
	public final void start(){
	}

	@Override
	public final void stop(){
	}
	
	@Override
	public TProcessor getProcessor() {
		// Builds a new processor around this service on each call, so remote DeviceManager calls
		// reach the methods below.
		return new ProcessorWrapper<DeviceManager>(this);
	}

	@Override
	public Object getManagerObject() {
		return this;
	}
	
	/**
	 * Method is used to get a DeviceCallback based on the exporterId
	 * @param exporterId
	 * @return a callback for the exporter's service on the local device
	 */
	@Override
	public DeviceCallback getDeviceCallback( final String exporterId )	{
		Device exporter = DeviceUtils.localDevice();
		// Creates the shared store on first use, so the lookup below always has a map to read.
		if( RegistrarStore.instance == null ) {
			RegistrarStore.instance = new RegistrarStore();
		}
		RegistrarStore store = RegistrarStore.instance;
		HashMap<String, Service> exporters = store.dataExporters;
		Logger.d( "RegistrarStore", "getDataExporterFor :" + exporterId + ": exporter :" + exporters.get( exporterId ), null );
		// An unknown exporterId gives a null service, and a callback is still built from that null
		// service and the local device.
		Service service = exporters.get( exporterId );
		return new DeviceCallback(service, exporter);
	}
	
	/**
	 * 
	 * @param serviceDevice
	 * @param services
	 * @param discoveryServerId
	 * @throws TException
	 */
	@Override
	public void addServices(  final Device serviceDevice, final List<Service> services, final String discoveryServerId ) throws TException {
		// Null arguments are rejected with a TException. An empty list is only logged, and
		// processing goes on, so the device is still added below.
		if(services == null || discoveryServerId == null || serviceDevice == null) {
			throw new TException( "None of the arguments can be null" );
		}
		if( services.isEmpty() ) {
			Logger.i( TAG, "Number of services advertised device :" + DeviceUtils.describeDevice( serviceDevice ) + " is empty", null );
		}
		
		Explorer explorer = DeviceManagerImpl.getExplorer( discoveryServerId );
		// An unknown discovery server ID is logged, and the method returns without an exception,
		// so the caller cannot tell that nothing was added.
		if( explorer == null ) {
			Logger.e( TAG, "Explorer with Id :" + discoveryServerId + ", could not be found", null );
			return;
		}
		// The device is added once before its services. With an empty list, only the device is
		// added.
		manager.addDevice( explorer, serviceDevice );
		for( Service service : services ) {
			manager.addService( explorer, service, serviceDevice );
		}
	}
	
	/**
	 * 
	 * @param serviceDevice
	 * @param services
	 */
	@Override
	public void removeServices( final Device serviceDevice, final List<Service> services, final String discoveryServerId ) throws TException {
		if(services == null || discoveryServerId == null || serviceDevice == null) {
			throw new TException( "None of the arguments can be null" );
		}
		
		if( services.isEmpty() ) {
			Logger.i(TAG, "Number of services advertised device :" + DeviceUtils.describeDevice(serviceDevice) + " is 0", null);
		}
		Explorer explorer = DeviceManagerImpl.getExplorer( discoveryServerId );
		if( explorer == null ) {
			Logger.e( TAG, "Explorer with Id :" + discoveryServerId + ", could not be found", null );
			return;
		}
		// Only the listed services are removed; unlike addServices, this method makes no call to
		// remove the device itself.
		for( Service service : services ) {
			manager.removeService( explorer, service, serviceDevice );
		}
	}
	
	/**
	 * Adds the services of the given device in the background and returns the local services.
	 * @param serviceDevice
	 * @param discoveryServerId
	 * @throws TException
	 */
	@Override
	public DeviceServices addServicesAsync( final DeviceServices serviceDevice, final String discoveryServerId ) throws TException {
		if(serviceDevice == null || serviceDevice.device == null || serviceDevice.services == null){
			throw new TException( "Illegal Arguments. Device/Services cannot be null :" + serviceDevice );
		}
		
		// Runs on a separate named thread so this call returns without waiting. Any TException
		// from addServices is only logged, and an unknown explorer is silently skipped, so neither
		// reaches the caller.
		ThreadPools.runNamed("DeviceManagerService_SvcExchng",new Runnable() {
			@Override
			public void run() {
				try {
					addServices( serviceDevice.device, serviceDevice.services, discoveryServerId );
				} catch (TException e) {
					Logger.e( TAG, "Exception when adding services from device :" + DeviceUtils.describeDevice( serviceDevice.device ), e  );
				}
			}
		});
		// Returns the local device's own services, not the ones passed in, so the caller gets this
		// side's list in exchange.
		return new DeviceServices(DeviceUtils.localDevice(), ServiceContainer.get().getDiscovery().getServices());
	}
	
	@Override
	public Service getService(String serviceName) throws TException {
		// A null or empty name returns null without consulting discovery.
		if( DiscoveryStrings.isNullOrEmpty( serviceName ) )	{
			return null;
		}
		
		List<Service> services = ServiceContainer.get().getDiscovery().getServices();
		
		for( Service service : services ) {
			// Matches on the exact serviceId and returns the first service that matches.
			if( serviceName.equals( service.serviceId ) ) {
				return service;
			}
		}
		
		return null;
	}
	
	@Override
	public DeviceServices findServices(String serviceName) throws TException {
		List<Service> services = new ArrayList<Service>();
		Service service = getService( serviceName );
		// An unmatched name still yields a DeviceServices for the local device, holding an empty
		// list rather than null.
		if(service != null) {
			services.add( service );
		}
		
		return new DeviceServices( DeviceUtils.localDevice(), services );
	}
	
	@Override
	public DeviceServices getLocalServices() throws TException {
		return new DeviceServices(DeviceUtils.localDevice(), ServiceContainer.get().getDiscovery().getServices());
	}

	@Override
	public DeviceTransport getTransport(boolean async) throws TException {
		return null;
	}

	@Override
	public Device getLocalDevice() throws TException {
		return DeviceUtils.localDevice();
	}

	@Override
	public void setActive(DeviceCallback device, boolean active) throws TException {
	}

	@Override
	public void removeCallback(DeviceCallback callback) throws TException {
	}

	@Override
	public Service getLocalService() {
		return DeviceUtils.localService();
	}
}
