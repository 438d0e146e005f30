package device.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;

import app.device2.DeviceCallback;
import app.device2.DiscoveryListener;
import app.device2.Service;
import app.util.DiscoveryStrings;
import exceptions.WPTException;
import registry.ServiceRegistry;
import app.util.Logger;
import util.ClientConnector;
import util.ClientConnector.ConnectionHandler;
import util.ClientConnector.DiscoveryHandler;
import util.DeviceUtils;
import util.ThreadPools;

/**
 * Maintains a cache of connection data for {@link DeviceCallback} objects. The callbacks are mapped
 * in a {@link HashMap} based on the unique {@link Service#serviceId} field of each callback.
 */
public final class CallbackConnectionCache {

	/** Timeout, in milliseconds, for establishing a connection to a remote callback. */
	private final static int CALLBACK_CONNECT_TIMEOUT_MILLIS = 2000;

	/** Number of attempts to create a client for a service discovery callback. */
	private final static int DISCOVERY_CONNECT_RETRY = 3;

	private static final String TAG = "CallbackConnectionCache";

	public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	/** A map of callback connections data stored by callback Service ID. */
	public final HashMap<String, CallbackData<?, ?>> callbacksById = new HashMap<String, CallbackData<?,?>>();

	public final ServiceRegistry registry;

	/**
	 * Creates a new, empty cache which can invoke callbacks matching the given interfaces.
	 * @param supportedInterfaces The callback interfaces that can be invoked by this cache.
	 */
	public CallbackConnectionCache(Class<?>[] supportedInterfaces) {
		registry = new ServiceRegistry(supportedInterfaces);
	}

	/**
	 * Returns the service ID of the callback service of the given callback.
	 * @throws IllegalArgumentException if the callback has no callback service with a valid service ID.
	 */
	public static String getServiceId(DeviceCallback callback) {
		if(callback != null) {
			Service service = callback.callbackService;
			if(service != null && !DiscoveryStrings.isNullOrEmpty(service.serviceId)) {
				return callback.callbackService.serviceId;
			}
		}
		throw new IllegalArgumentException(
				"Invalid DeviceCallback -- must contain a callback service with a valid service ID"
		);
	}

	/**
	 * Returns whether the callback has a valid callback service and is hosted on the local device.
	 */
	public static boolean isHostedLocally(DeviceCallback callback) {
		if(callback != null && callback.device != null) {
			Service service = callback.callbackService;
			if(service != null && !DiscoveryStrings.isNullOrEmpty(service.serviceId)
					&& DeviceUtils.isLocalDevice(callback.device)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Add a callback connection as part of adding a set of advertisements to a discovery service.
	 * @param callback The callback to add a dispatch entry for. This callback must be hosted on the
	 * 	local device and must contain a valid callback service ID.
	 * @param factory The client factory that can be used to make a connection to the callback when the
	 *  cache receives an {@link #invokeCallback(DeviceCallback, ConnectionHandler)} call for this
	 *  callback.
	 */
	public final <N, T extends TServiceClient> void addCallbackConnection(
			DeviceCallback callback, TServiceClientFactory<T> factory, Class<N> underlyingInterface
	) {
		// A callback that is null, lacks a service ID or is hosted on another device is rejected
		// here, before any lock is taken.
		if(!isHostedLocally(callback)) throw new IllegalArgumentException(
				"Invalid DeviceCallback -- callback must be hosted on local device"
		);
		// This unlocked pre-check skips the write lock when an entry already exists. The write
		// lock is not held here, so the key is checked again below.
		if(getCallbackData(callback) == null) {
			callback = new DeviceCallback(callback);
			lock.writeLock().lock();
			try {
				// Another thread may have added the same service ID between the pre-check and
				// taking the write lock. The first entry is kept and this call only logs.
				if(callbacksById.containsKey(getServiceId(callback))) {
					Logger.w(TAG, "Redundant call for addCallbackConnection for callback: " +
							DeviceUtils.describeCallback(callback), null
					);
				}
				else {
					// The map entry and the registry entry are added under the same write lock, so
					// readers of either never see one without the other.
					callbacksById.put(getServiceId(callback), new CallbackData<N,T>(callback, factory));
					registry.register(underlyingInterface, callback);
				}
			}
			finally {
				lock.writeLock().unlock();
			}
		}
	}

	/**
	 * Remove all entries from this cache.
	 */
	public final void removeAllConnections() {
		ArrayList<String> serviceIds;
		//Ensure thread safety. Only the IDs are taken under the lock: removeCallbackConnection waits
		//for each data monitor, and an invoker holding one may itself wait for this lock.
		lock.writeLock().lock();
		try {
			serviceIds = new ArrayList<String>(callbacksById.keySet());
		}
		finally {
			lock.writeLock().unlock();
		}
		//Remove each callback instance from our cache
		for (String serviceId : serviceIds) {
			removeCallbackConnection(serviceId);
		}
	}

	/**
	 * Runs a {@link ConnectionHandler} on a callback connection.
	 * If a connection to the callback has not yet been established, establishes connection and runs the
	 * handler immediately. If a connection to the callback is already open, submits an operation to
	 * run the handler and return immediately.
	 * Executes the handler in a background thread with a timeout to establish a callback connection
	 * (if not already open).
	 * @see CallbackInvoker#run()
	 * @param callback The callback to invoke.
	 * @param handler The handler to execute on the designated callback. The handler will receive either
	 *  a connected callback client connection, or handler method(s) for notifying failure.
	 */
	@SuppressWarnings("unchecked")
	public final void invokeCallback(DeviceCallback callback, ConnectionHandler<?> handler) {
		// Throws IllegalArgumentException if the callback has no valid service ID, because
		// getServiceId is used for the lookup.
		CallbackData<?,?> data = getCallbackData(callback);
		if(data != null) {
			try {
				// Each CallbackData has a single-thread executor, so invocations for one callback
				// run one at a time, in submission order.
				data.executor.execute(new CallbackInvoker(callback, handler, data));
			}
			catch(RejectedExecutionException e) {
				Logger.d(TAG, "couldn't invoke callback on executor. reason: " +
						e.getMessage(), null
				);
			}
		}
		else Logger.d(TAG, "No callback data found when trying to invoke callback: " +
				DeviceUtils.describeCallback(callback), null
		);
	}

	/**
	 * Runs an instance of the {@link ConnectionHandler} within a background thread with timeout
	 * for establishing a callback connection if not already open.
	 * On certain WPTException or TTransportException codes the callback connection is removed.
	 * @see #run()
	 */
	public final class CallbackInvoker<N, T extends TServiceClient> implements Runnable {

		/** The callback connection data for the callback being invoked. */
		public final CallbackData<N, T> data;
		/** The callback invocation is run on the {@link ConnectionHandler} for the corresponding callback. */
		public final ConnectionHandler<N> handler;
		/** The {@link DeviceCallback} to invoke. */
		public final DeviceCallback callback;

		/**
		 * This method either establishes a callback connection and runs the {@link ConnectionHandler}
		 * immediately, or establishes connection with timeout and then submits an operation to run the
		 * handler and return immediately.
		 */
		@Override
		public final void run() {
			N client;
			synchronized(data) {
				boolean active;
				synchronized(data) {
					active = data.active;
				}
				if(active) {
					ClientConnector<N,T> connector = data.connector;
					// Holding the connector monitor keeps two connects or a connect and a close on
					// the same connector from running at once.
					synchronized(connector) {
						try {
							client = connector.connect(CALLBACK_CONNECT_TIMEOUT_MILLIS);
						}
						catch(TException e) {
							logConnectFailure(e, callback);
							handleConnectFailure(e);
							//If connection fails, flush the connector
							connector.close();
							client = null;
						}
					}
				}
				else client = null;
			}
			//Connection established and handler executing
			if(client != null) {
				// The handler runs outside the data monitor, so a slow handler does not block
				// removeCallbackConnection. Use of the client itself is serialized on the client.
				synchronized(client) {
					try {handler.onSuccess(client);}
					catch(Exception e) {
						// Exceptions from the handler go through the same logging and failure path
						// as connect failures. This can remove the callback.
						logConnectFailure(e, callback);
						handleConnectFailure(e);
					}
				}
			}
		}

		/**
		 * If the {@link ClientConnector#connect(int)} in {@link #run()} throws an exception, then
		 * remove the callback connection in some cases, and invoke {@link ConnectionHandler#onFailure(int)}
		 * to attempt to make the handler aware of the network error.
		 */
		public final void handleConnectFailure(Exception e) {
			//Exception computation
			int errCode;
			// Only WPTException code 1006 and TTransportException code 1 remove the callback. Other codes of
			// these types still reach the handler.
			if(e instanceof WPTException) {
				errCode = ((WPTException) e).getType();
				if(errCode == 1006) removeCallbackIfLocal(callback);
			}
			else if(e instanceof TTransportException) {
				errCode = ((TTransportException)e).getType();
				if(errCode == TTransportException.NOT_OPEN) removeCallbackIfLocal(callback);
			}
			else return;
			//Handler computation
			try {
				handler.onFailure(errCode);
			} catch (TException e1) {
				Logger.e(TAG, "handler.connectFail() throw exception", e1);
			}
		}

		/**
		 * Log an exception thrown when attempting to open a connection to a callback.
		 */
		public static void logConnectFailure(Exception e, DeviceCallback callback) {

			if(e instanceof WPTException) {
				WPTException w = (WPTException)e;
				Logger.e(TAG, "Exception (WPTException), when attempting to connect to callback:" +
						DeviceUtils.describeCallback(callback) + ", reason=" + w.getType() + ", message=" +
						e.getMessage(), null);
			} else if(e instanceof TTransportException) {
				TTransportException t = (TTransportException)e;
				Logger.e(TAG, "Exception (TTransportException), when attempting to connect to callback:" +
						DeviceUtils.describeCallback(callback) + ", reason=" + t.getType() + ", message=" +
						e.getMessage(), null);
			} else {
				Logger.e(TAG, "Failed to connect to callback: "+
						DeviceUtils.describeCallback(callback), e);
			}
		}

		public CallbackInvoker(DeviceCallback callback, ConnectionHandler<N> handler, CallbackData<N, T> data) {
			this.callback = callback;
			this.handler = handler;
			this.data = data;
		}
	}

	/**
	 * Runs an instance of the {@link DiscoveryHandler} within a background thread with timeout
	 * for establishing a callback connection if not already open.
	 * On certain WPTException or TTransportException codes the callback connection is removed.
	 * @see #run()
	 */
	public final class DiscoveryInvoker implements Runnable {

		/** The callback connection data for the callback being invoked. */
		public final CallbackData<DiscoveryListener.Callback, DiscoveryListener.Client> data;
		/** The callback invocation is run on the {@link DiscoveryHandler} for the corresponding callback. */
		public final DiscoveryHandler<DiscoveryListener.Callback> discoveryHandler;
		/** The {@link DeviceCallback} to invoke. */
		public final DeviceCallback callback;

		/**
		 * This method either establishes a callback connection and runs the {@link DiscoveryHandler}
		 * immediately, or establishes connection with timeout and then submits an operation to run the
		 * handler and return immediately.
		 */
		@Override
		public final void run() {
			DiscoveryListener.Callback client = null;

			synchronized(data){
				boolean active;
				synchronized(data) {
					active = data.active;
				}
				if(active) {
					client = createDiscoveryClient(data.connector);
				}
			}

			if (client != null) {
				int i = 0;
				boolean success = false;
				Exception lastException = null;
				int times = 3;  //The times that the service attempts to call back the client
				// Up to 3 invoke attempts; a false answer is tried again on the same client. Each
				// exception closes and replaces data.connector and then reconnects through
				// createDiscoveryClient, which itself tries up to 3 connects of 2000 ms. The worst
				// case is therefore about 3 × 3 × 2 s of connect time.
				while (i < times && client != null && !success) {
					try {
						synchronized (client) {
							success = ((FilterCallback) discoveryHandler).invokeCallback(client);
							i++;
							Logger.i(TAG, "Service discovery callback invokes successfully", null);
						}
					} catch (Exception e) {
						lastException = e;
						logConnectFailure(e, callback);
						i++;

						//Replace the connector and prepare for next retry
						data.connector.close();
						this.data.connector = new ClientConnector<DiscoveryListener.Callback, DiscoveryListener.Client>(
								this.callback, new DiscoveryListener.Client.Factory()
						);
						synchronized(data) {
							boolean active;
							synchronized(data) {
								active = this.data.active;
							}
							if(active) {
								client = createDiscoveryClient(this.data.connector);
							}
							else client = null;
						}
					}
				}

				//Report the failure of the last attempt, unless an attempt succeeded or createDiscoveryClient
				//already reported the failed reconnect
				if (!success && client != null) handleDiscoveryFailure(lastException);
			}
		}

		/**
		 * Try up to {@link #DISCOVERY_CONNECT_RETRY} times creating a {@link DiscoveryClient} instance,
		 * refreshing the connector after each failure. Returns null if all attempts fail.
		 * @return the created client or null
		 */
		public final DiscoveryListener.Callback createDiscoveryClient(ClientConnector<DiscoveryListener.Callback, DiscoveryListener.Client> discoveryConnector) {
			synchronized(discoveryConnector) {
				int i = 0;
				DiscoveryListener.Callback tmp = null;
				TException lastException = null;
				// DISCOVERY_CONNECT_RETRY is 3, so the loop ends after three failed connects or
				// the first success.
				while (i < DISCOVERY_CONNECT_RETRY && tmp == null) {
					try {
						Logger.i(TAG, "Create client for service discovery callback: Retry= " + i, null);
						tmp = discoveryConnector.connect(CALLBACK_CONNECT_TIMEOUT_MILLIS);
					} catch (TException e) {
						lastException = e;
						logConnectFailure(e, callback);
						i++;
						//refresh the discovery connector
						discoveryConnector.close();
						// The replacement is kept in data too, so that the connector holding the
						// client is the one closed. The lock is still held on the connector that
						// was passed in.
						discoveryConnector = new ClientConnector<DiscoveryListener.Callback, DiscoveryListener.Client>(callback, new DiscoveryListener.Client.Factory());
						data.connector = discoveryConnector;
					}
				}

				if(tmp == null) {
					// The failure is reported here, so run() sees null and does not report it
					// again.
					handleDiscoveryFailure(lastException);
				}
				return tmp;
			}
		}

		/**
		 * If connecting or invoking the callback in {@link #run()} throws an exception, then
		 * remove the callback connection in some cases, and invoke {@link FilterCallback#onError(int)}
		 * to attempt to make the handler aware of the network error.
		 */
		public final void handleDiscoveryFailure(Exception e) {
			//Exception computation
			int errCode;
			if(e instanceof WPTException) {
				errCode = ((WPTException) e).getType();
				if(errCode == 1006) removeCallbackIfLocal(callback);
			}
			else if(e instanceof TTransportException) {
				errCode = ((TTransportException)e).getType();
				if(errCode == TTransportException.NOT_OPEN) removeCallbackIfLocal(callback);
			}
			else return;
			//Handler computation
			try {
				((FilterCallback)discoveryHandler).onError(errCode);
			} catch (TException e1) {
				Logger.e(TAG, "handler.connectFail() throw exception", e1);
			}
		}

		/**
		 * Log an exception thrown when attempting to open a connection to a callback.
		 */
		public static void logConnectFailure(Exception e, DeviceCallback callback) {

			if(e instanceof WPTException) {
				WPTException w = (WPTException)e;
				Logger.e(TAG, "Exception (WPTException), when attempting to connect to callback:" +
						DeviceUtils.describeCallback(callback) + ", reason=" + w.getType() + ", message=" +
						e.getMessage(), null);
			} else if(e instanceof TTransportException) {
				TTransportException t = (TTransportException)e;
				Logger.e(TAG, "Exception (TTransportException), when attempting to connect to callback:" +
						DeviceUtils.describeCallback(callback) + ", reason=" + t.getType() + ", message=" +
						e.getMessage(), null);
			} else {
				Logger.e(TAG, "Failed to connect to callback: "+
						DeviceUtils.describeCallback(callback), e);
			}
		}

		public DiscoveryInvoker(DeviceCallback callback, FilterCallback discoveryHandler, CallbackData<DiscoveryListener.Callback, DiscoveryListener.Client> data) {
			this.callback = callback;
			this.discoveryHandler = discoveryHandler;
			this.data = data;
		}
	}

	/**
	 * Retrieves callback connection data by callback object.
	 * @param callback The callback to get connection data for.
	 * @return The connection data for the callback. May be null if no such data exists.
	 */
	public final CallbackData<?,?> getCallbackData(DeviceCallback callback) {
		lock.readLock().lock();
		try {return callbacksById.get(getServiceId(callback));}
		finally {lock.readLock().unlock();}
	}

	/**
	 * Retrieves the cached connection data for this callback, removes it from cache, shuts down the 
	 * executor, and closes the connection. At this point no more callback invocation will be possible 
	 * using this callback until new data is cached.
	 * @param serviceId of the callback connection data to remove.
	 */
	public final void removeCallbackConnection(String serviceId) {
		CallbackData<?,?> data;
		//Remove the callback from map.  
		lock.writeLock().lock();
		try {
			data = callbacksById.remove(serviceId);
			// An unknown service ID is not an error. It is logged, and the registry is still asked
			// to unregister it.
			Logger.d(TAG, (data == null ? "No callback entry found for: " : "Removing callback connection for: ")+serviceId, null);
			registry.unregister(serviceId);
		}
		finally {lock.writeLock().unlock();}
		if(data != null) {
			//Its ok if once callback instance is removed from list, replacement data is added in map.
			//It will have own data and will not be affected by closing of existing or removal of existing one.
			synchronized(data) {
				// Set under the data monitor, which is the same monitor the invokers hold while
				// they read active. A task still queued on the executor then finds the data
				// inactive and skips connecting.
				data.active = false;
			}
			data.connector.close();
			// shutdown() lets tasks already queued run, and they see active == false. New
			// submissions are rejected, and invokeCallback logs that rejection.
			data.executor.shutdown();
		}
	}

	/**
	 * If the callback is a local callback, removes its callback connection from this cache.
	 */
	public final void removeCallbackIfLocal(DeviceCallback callback) {
		// A remote or invalid callback is left in the cache untouched.
		if(isHostedLocally(callback)) {
			removeCallbackConnection(getServiceId(callback));
		}
	}

	/**
	 * Return the set of Service IDs that can receive callback invocations from this cache.
	 */
	public final Set<String> getRegisteredServices() {
		lock.readLock().lock();
		try {return registry.getServiceIds();}
		finally {lock.readLock().unlock();}
	}

	/**
	 * Encapsulates all the data needed for managing a callback connection: the connector to the callback,
	 * a background thread executor to use when establishing or using a callback connection, and
	 * whether the data is still active.
	 */
	public final class CallbackData<N, T extends TServiceClient> {

		/**
		 * The connector to establish callback connections. It may be replaced, e.g. after hitting a
		 * network error.
		 */
		public ClientConnector<N,T> connector;

		/**
		 * All callback operations for this callback are run sequentially on this executor.
		 */
		public final ExecutorService executor;
		
		/**
		 * a boolean to denote, if this connection data is active.
		 * After removing cached data from map and before the executor is shutdown, access to this connection 
		 * data is invalid
		 */
		public boolean active;
		
		public CallbackData(DeviceCallback callback, TServiceClientFactory<T> factory) {
			this.connector = new ClientConnector<N, T>(callback, factory);
			this.executor = Executors.newSingleThreadExecutor(
					new ThreadPools.NamedThreadFactory("CallbackConnectionCache_Data")
			);
			//set this connection data active
			active = true;
		}
	}
}
