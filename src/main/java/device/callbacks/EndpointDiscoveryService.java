/*
 * Keeps DeviceCallback subscriptions to search filters, works out which device entries match each
 * filter, and pushes the match lists through the callback connection cache. subscribe and refresh
 * read the current matches from the data store and start any-account and timed searches.
 * updateTimedSearches merges newly reported entries into each filter's last results and renotifies
 * only the filters that changed. Timed searches record pending explorer ids, which
 * onSearchComplete strikes off as explorers finish or the 60-second timer expires. Nested locks
 * follow this order: data store lock, then callbackRegistry, then refreshingExplorerIds, whose
 * monitor also guards timedSearches.
 */
package device.callbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.base.BaseService;
import app.device2.Device;
import app.device2.DeviceCallback;
import app.device2.DeviceEntry;
import app.device2.DiscoveryListener;
import app.device2.ServiceDescriptor;
import app.device2.ServiceMatch;
import app.device2.ProcessorWrapper;
import app.util.DiscoveryStrings;
import app.listeners.ListenerRegistry;
import app.search.SearchFilter;
import app.util.Logger;
import util.DeviceUtils;
import util.ThreadPools;

public final class EndpointDiscoveryService extends BaseService {
	private static final String TAG = "EndpointDiscoveryService";

	/**
	 * Descriptor returned by getDescriptor for this service.
	 */
	public static final ServiceDescriptor DESCRIPTOR =
		new ServiceDescriptor("amzn.endpoint", 3, (short)1);

	/**
	 * One factory shared by every registerListener call for DiscoveryListener clients.
	 */
	public static final DiscoveryListener.Client.Factory LISTENER_CLIENT_FACTORY =
			new DiscoveryListener.Client.Factory();

	/**
	 * Supplies the data store whose lock subscribe and refresh take first, and performs the
	 * searches this class starts.
	 */
	public final DiscoveryManager service;
	public final CallbackConnectionCache callbackCache;

	/**
	 * Maps each filter to its listeners and to the last results sent. Its monitor guards both
	 * maps.
	 */
	public final ListenerRegistry callbackRegistry;
	/**
	 * Local device compared against each candidate in evaluateChannels for the same-account and
	 * cloud checks.
	 */
	public Device localDevice;

	/**
	 * Explorer ids that still have a timed search outstanding, each listed at most once. Its
	 * monitor also guards timedSearches and every change to an ActiveSearch's id list.
	 */
	public final ArrayList<String> refreshingExplorerIds =
		new ArrayList<String>();

	// The timed search period in milliseconds
	public static final int TIMED_SEARCH_PERIOD_MS = 60 * 1000;

	/**
	 * Runs once, when the timed-search period has elapsed after the latest scheduleTimedSearch
	 * call.
	 */
	public final class SearchTimerTask extends TimerTask {
		@Override
		public void run() {
			// Completion runs after the lock is released: its callbacks can unsubscribe, which
			// takes callbackRegistry, and subscribe takes this lock while holding callbackRegistry.
			boolean complete = false;
			synchronized (refreshingExplorerIds) {
				try {
					Logger.d(TAG, String.format("Complete search for: %s",
							refreshingExplorerIds), null);
					// If nothing is still refreshing, every timed search is finished, so all are
					// completed at once.
					if (refreshingExplorerIds.isEmpty()) {
						complete = true;
					} else {
						// Explorers still pending are passed to the manager as a copy, so later
						// changes to the shared list do not reach that call. They stay pending
						// here.
						service.searchForExplorers(new ArrayList<String>(
								refreshingExplorerIds));
					}
				} catch (TException e) {
					Logger.e(TAG, "Exception in canceling searches", e);
					// Clearing the list makes later onSearchComplete calls for these explorers
					// return early. onSearchComplete(null) below completes every search in any
					// case.
					refreshingExplorerIds.clear();
					complete = true;
				}
			}
			if (complete) {
				onSearchComplete(null);
			}
		}
	}

	/**
	 * Result of evaluateChannels. enabled stays false when the device fails the account or cloud
	 * check. channels is the filter's channel list with the first supported channel moved to the
	 * front, and filteredChannels is the supported subset. remainingChannels is set only when
	 * best-match exclusion is requested, and it drops the new transports. Example: filter channels
	 * [cloud, inet, bt] against routes {inet} give filteredChannels [inet] and channels [inet,
	 * cloud, bt]; with new transports [inet], remainingChannels is [].
	 */
	public static final class ResolvedChannels {
		public boolean enabled = false;
		public List<String> channels;
		public List<String> filteredChannels;
		public List<String> remainingChannels;
	}

	/**
	 * One subscriber's timed search, complete once activeExplorerIds is empty. The ids are copied
	 * in, so the caller's list can change freely.
	 */
	public static final class ActiveSearch {
		public final SearchFilter filter;
		public final DeviceCallback callback;
		public final ArrayList<String> activeExplorerIds =
				new ArrayList<String>();

		public ActiveSearch(SearchFilter filter, DeviceCallback callback,
				List<String> explorerIds) {
			super();
			this.filter = filter;
			this.callback = callback;
			this.activeExplorerIds.addAll(explorerIds);
		}
	}

	/**
	 * Pending timed searches, guarded by the refreshingExplorerIds monitor.
	 */
	public final ArrayList<ActiveSearch> timedSearches =
			new ArrayList<ActiveSearch>();

	public Timer searchTimer = null;

	/**
	 * Cancelling the old Timer discards its scheduled task, so each call pushes the completion
	 * deadline a full period past now. For example, calls at 0 s and 40 s give a single run at 100
	 * s.
	 */
	public static void scheduleTimedSearch(EndpointDiscoveryService service) {
		if (service.searchTimer != null) {
			service.searchTimer.cancel();
		}

		service.searchTimer = new Timer("ServiceDiscoveryTimer");
		service.searchTimer.schedule(service.new SearchTimerTask(),
				TIMED_SEARCH_PERIOD_MS);

		Logger.d(TAG, String.format("scheduled search complete, %d",
				TIMED_SEARCH_PERIOD_MS), null);
	}

	public EndpointDiscoveryService(DiscoveryManager service,
			CallbackConnectionCache callbackCache) {
		this.service = service;
		this.callbackCache = callbackCache;

		this.callbackRegistry = new ListenerRegistry();
	}

	@Override
	public Object getInstance() {
		return this;
	}

	@Override
	public Class<?>[] getListenerClasses() {
		return new Class<?>[] { DiscoveryListener.class };
	}

	@Override
	public ServiceDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	@Override
	public TProcessor newHandler() {
		return new ProcessorWrapper<EndpointDiscoveryService>(this);
	}

	/**
	 * Removes and returns only the first match whose device uuid equals deviceId, or null when
	 * none does. deviceId must not be null, and the list is changed in place. The loop returns
	 * right after removing, so the cached count never goes stale.
	 */
	public static ServiceMatch removeByDeviceId(String deviceId,
			ArrayList<ServiceMatch> searchResults) {
		for (int i = 0, count = searchResults.size(); i < count; ++i) {
			ServiceMatch serviceMatch = searchResults.get(i);
			if (deviceId.equals(serviceMatch.device.uuid)) {
				return searchResults.remove(i);
			}
		}

		return null;
	}

	/**
	 * Register the callback
	 */
	public void registerListener(DeviceCallback callback) {
		// An IllegalArgumentException from the cache is logged and swallowed, so subscribe still
		// records the callback in callbackRegistry.
		try {
			callbackCache.addCallbackConnection(callback, LISTENER_CLIENT_FACTORY,
					DiscoveryListener.class);
		} catch (final IllegalArgumentException ex) {
			Logger.w(TAG, "Illegal add listener argument: "
					+ DeviceUtils.describeCallback(callback) + " Reason:"
					+ ex.getMessage(), null);
		}
	}

	/**
	 * A null explorerId, sent by the timer task, completes every timed search; otherwise that
	 * explorer is struck off each search. Example: a search waiting on [x1, x2] keeps [x2] after
	 * onSearchComplete("x1"), then completes after onSearchComplete("x2").
	 */
	public void onSearchComplete(String explorerId) {
		final ArrayList<ActiveSearch> timedSearchesCopy =
				new ArrayList<ActiveSearch>();

		synchronized (refreshingExplorerIds) {
			// An id that is not currently refreshing is ignored, so repeated or late reports for
			// the same explorer change nothing.
			if (explorerId != null && !refreshingExplorerIds.remove(explorerId)) {
				return;
			}

			Logger.d(TAG, String.format(
					"searchComplete with %s, refreshingExplorerIds is now: %s",
					explorerId, refreshingExplorerIds), null);

			for (Iterator<ActiveSearch> iterator = timedSearches.iterator(); iterator
					.hasNext();) {
				ActiveSearch activeSearch = iterator.next();

				if (explorerId == null) {
					activeSearch.activeExplorerIds.clear();
				} else {
					activeSearch.activeExplorerIds.remove(explorerId);
				}

				Logger.d(TAG, String.format(
						"updated activeExplorerIds to %s for filter %s",
						activeSearch.activeExplorerIds, activeSearch.filter), null);

				// Searches with no explorer left are moved out while the lock is held and
				// completed below.
				if (activeSearch.activeExplorerIds.isEmpty()) {
					timedSearchesCopy.add(activeSearch);
					iterator.remove();
				}
			}
		}

		// Completion callbacks, with method id 2 and no match list, run here outside the lock for
		// the reason given in SearchTimerTask.
		for (ActiveSearch activeSearch : timedSearchesCopy) {
			invokeCallback(activeSearch.callback, activeSearch.filter,
					2, null);
		}
	}

	/**
	 * Null arguments throw IllegalArgumentException before any lock is taken.
	 */
	public void subscribe(HashMap<String, String> filter, DeviceCallback callback) {

		if (filter == null)
			throw new IllegalArgumentException("filter cannot be null.");
		if (callback == null) {
			throw new IllegalArgumentException("callback cannot be null.");
		}

		// The data store lock comes first, then callbackRegistry. refresh uses the same order, so
		// neither can hold one lock while waiting for the other.
		synchronized (service.dataStore.ads.lock) {
			synchronized (callbackRegistry) {
				SearchFilter searchFilter = new SearchFilter(filter);
				List<DeviceCallback> listeners = callbackRegistry
						.getListeners(searchFilter);
				// A repeat subscription with the same filter and callback is not registered twice,
				// but it still restarts the searches and receives the current matches below.
				if (!listeners.contains(callback)) {
					registerListener(callback);
					callbackRegistry.add(searchFilter, callback);
				}

				enableAnyAccountSearch(searchFilter);

				enableTimedSearch(searchFilter, callback);

				// Delivers the current matches at once and stores them as the filter's last
				// results, which updateTimedSearches builds on.
				notifyListeners(searchFilter, getServicesForFilter(searchFilter));
			}
		}
	}

	/**
	 * Get all the services matching the filter from device entries
	 */
	public List<ServiceMatch> getServicesForFilter(SearchFilter filter) {
		String serviceId = filter.getTarget();
		// No target, no matches
		if (DiscoveryStrings.isNullOrEmpty(serviceId)) {
			// The returned empty list is immutable, and connectivity is not checked on this path.
			return Collections.emptyList();
		}

		ArrayList<DeviceEntry> searchResult;
		DeviceEntryStore ads = service.dataStore.ads;
		// The lock is held only for the lookup; the filtering below runs on the fetched list.
		synchronized (ads.lock) {
			searchResult = ads.entries.getEntries(serviceId);
		}

		List<ServiceMatch> matches = new ArrayList<ServiceMatch>();
		List<Device> devices = new ArrayList<Device>();
		for (DeviceEntry entry : searchResult) {
			Device device = entry.device;
			// Each entry must carry at least one descriptor; only the first one is reported.
			ServiceDescriptor serviceDescriptor = entry.descriptors.get(0);
			// Empty new transports and no best-match exclusion, so remainingChannels stays null
			// here.
			ResolvedChannels resolvedChannels = evaluateChannels(filter, device,
					Collections.<String> emptyList(), false);
			// Make sure this record qualifies for this filter
			if (!resolvedChannels.enabled
					|| resolvedChannels.filteredChannels.isEmpty()) {
				Logger.d(TAG,
						"getServicesForFilter: did not pass filter, uuid="
								+ device.uuid, null);
			} else {
				Logger.d(
						TAG,
						String.format(
								"getServicesForFilter: adding: Device: %s, Description: %s, channel: %s",
								DeviceUtils.describeDevice(device), serviceDescriptor,
								resolvedChannels.channels), null);
				matches.add(new ServiceMatch(device, serviceDescriptor,
						resolvedChannels.channels));
				// Each device is verified once, even when several entries name it.
				if (!devices.contains(device)) {
					devices.add(device);
				}
			}
		}

		// Verify connectivity for this search
		try {
			// A failed check is only logged; the matches are still returned.
			service.verifyConnectivity(devices);
		} catch (TException e) {
			Logger.e(TAG, "Exception in verifying connectivity with registrar",
					e);
		}

		return matches;
	}

	/**
	 * Invoke callback
	 */
	public void invokeCallback(DeviceCallback callback, SearchFilter filter,
			int methodId, List<ServiceMatch> services) {
		FilterCallback invokeCallbackCall;
		final DeviceCallback connection = new DeviceCallback(callback);

		// Refresh the callback's device from the registrar
		Device device = DeviceUtils.findDevice(connection.device.uuid);
		// A callback device that is missing from the registrar is kept as it was, and the call
		// still goes ahead.
		if (device == null) {
			Logger.d("WhisperLinkUtil", "Cannot refresh device "
					+ DeviceUtils.describeDevice(connection.device)
					+ " as it is not present in Registrar.", null);
		} else {
			connection.device = device;
		}

		invokeCallbackCall = new FilterCallback(this,
				methodId, connection, filter, services, callback);

		// Delegate the call to the callback connection's executor:
		// 1 = invoked, 2 = rejected, 3 = no callback data
		int pushCallback;
		// Callback data is looked up with the refreshed connection, not with the original
		// callback.
		CallbackConnectionCache.CallbackData callbackData = callbackCache
				.getCallbackData(connection);
		if (callbackData != null) {
			try {
				callbackData.executor.execute(callbackCache.new DiscoveryInvoker(
						connection, invokeCallbackCall, callbackData));
				pushCallback = 1;
			} catch (RejectedExecutionException e) {
				Logger.i("CallbackConnectionCache",
						"couldn't invoke callback on executor. reason: "
								+ e.getMessage(), null);
				pushCallback = 2;
			}
		} else {
			Logger.i("CallbackConnectionCache",
					"No callback data found when trying to invoke callback: "
							+ DeviceUtils.describeCallback(connection), null);
			pushCallback = 3;
		}

		switch (pushCallback) {
		// With no callback data there is nothing to deliver to, so the filter subscription is
		// dropped through unsubscribe.
		case 3:
			unsubscribe(filter, callback);
			break;

		// A rejected task is only logged. The subscription stays, so later notifications still
		// reach invokeCallback for it.
		case 2:
			Logger.w(
					TAG, 
					"RejectedExecutionException when invokeCachedCallbackForDevice for "+
					DeviceUtils.describeCallback(callback), null);
			break;
		}
	}

	/**
	 * Apply the filter to a Device
	 */
	public ResolvedChannels evaluateChannels(SearchFilter filter,
			Device device, final List<String> newTransports,
			boolean excludeBestMatch) {
		// Builds a fresh result. Every early return leaves enabled false and the lists null.
		final ResolvedChannels resolvedChannels = new ResolvedChannels();
		// Read once, so both checks below compare against the same device.
		final Device local = localDevice;

		final Boolean cloudOnly = filter.cloudOnly;
		// Cloud-only filters pass when the device has a cloud route or when DeviceUtils.matchLevel
		// against the local device returns 1337. The !cloudOnly term is false inside this branch.
		if (cloudOnly) {
			boolean cloudEnabled = !cloudOnly || device.routes.containsKey("cloud") /* remote cloud */;
			cloudEnabled = cloudEnabled || (1337 == DeviceUtils.matchLevel(device, local)) /* local search */;
			// does not pass filter
			if (!cloudEnabled)
				return resolvedChannels;
		} else {
			// Otherwise, only filters that ask for the same account apply the matchLevel check;
			// all others pass.
			boolean accountEnabled = !filter.sameAccount
					|| (1337 == DeviceUtils.matchLevel(device, local));
			if (!accountEnabled)
				return resolvedChannels;
		}

		// Supported transports are the keys of the device's route map.
		final Set<String> allowedTransports = device.routes.keySet();

		List<String> filterChannels = SearchFilter.parseChannels(filter.params
				.get("Channels"));

		final ArrayList<String> allFilteredChannels;
		// If no "Channels" specified in the filter, we will return all the
		// channel
		// Otherwise, get the filtered channel bucket
		if (filterChannels.isEmpty()) {
			// Create a full channels for this service, for example,
			// {"inet","cloud"}
			allFilteredChannels = new ArrayList<String>(
					allowedTransports);
		} else {
			// If the "Channels" exist in the filter, keep only those
			// specified & supported transport channels
			allFilteredChannels = new ArrayList<String>(filterChannels);
			// Walks backward so that removing by index does not skip the following element.
			for (int i = allFilteredChannels.size() - 1; i >= 0; --i) {
				if (!allowedTransports.contains(allFilteredChannels
						.get(i))) {
					allFilteredChannels.remove(i);
				}
			}

			// if the size of filterChannels > 1 (more than one channel),
			// move the first supported channel to the top
			if ((filterChannels.size() > 1)
					&& (!allFilteredChannels.isEmpty())) {
				// filterChannels is the parsed list, so this reordering is what callers see as
				// channels.
				filterChannels.remove(allFilteredChannels.get(0));
				filterChannels.add(0, allFilteredChannels.get(0));
			}
		}

		resolvedChannels.enabled = true;
		// When the filter names no channels, this list is empty while filteredChannels holds every
		// route.
		resolvedChannels.channels = filterChannels;
		resolvedChannels.filteredChannels = allFilteredChannels;

		// Used when a device already has a match: remainingChannels keeps the supported channels
		// that are not in the newly reported transports.
		if (excludeBestMatch) {
			resolvedChannels.remainingChannels = new ArrayList<String>(
					allFilteredChannels);
			for (int i = resolvedChannels.remainingChannels.size() - 1; i >= 0; --i) {
				if (newTransports.contains(resolvedChannels.remainingChannels
						.get(i))) {
					resolvedChannels.remainingChannels.remove(i);
				}
			}
		}

		return resolvedChannels;
	}

	/**
	 * Merge the new entries into the results of every filter and notify
	 * the listeners of the filters that changed
	 */
	public void updateTimedSearches(final ArrayList<DeviceEntryStore.Entry> newEntries) {
		// Holding callbackRegistry keeps the filter set and the stored results fixed while matches
		// are merged and sent.
		synchronized (callbackRegistry) {
			final Set<SearchFilter> filters = callbackRegistry.filterListeners
					.keySet();
			for (SearchFilter filter : filters) {
				// Works on a copy of the filter's last results. Every filter key must already have
				// a stored list, which subscribe and refresh store through notifyListeners.
				final ArrayList<ServiceMatch> updatedResults = new ArrayList<ServiceMatch>(
						callbackRegistry.filterResults.get(filter));
				final ArrayList<ServiceMatch> addedLater = new ArrayList<ServiceMatch>();
				boolean changed = false;
				for (final DeviceEntryStore.Entry newEntry : newEntries) {
					final Map<String, ServiceDescriptor> passive = newEntry.passiveDescriptors != null ? newEntry.passiveDescriptors
							: Collections.<String, ServiceDescriptor> emptyMap();
					// A passive descriptor for the target drops the device's existing match, if it
					// has one.
					if (passive.containsKey(filter.getTarget())) {
						final ServiceMatch updated = removeByDeviceId(
								newEntry.entry.device.uuid, updatedResults);
						changed |= (updated != null);
					} else {
						final Map<String, ServiceDescriptor> active = 
								(newEntry.activeDescriptors != null) ? newEntry.activeDescriptors
									: Collections.<String, ServiceDescriptor> emptyMap();
								
						ServiceDescriptor descriptor = active.get(filter
								.getTarget());

						// An active descriptor for the target is added as a new match when the
						// device passes the filter, without removing an existing one.
						if (descriptor != null) {
							final ResolvedChannels resolvedChannels = evaluateChannels(
									filter,
									newEntry.entry.device,
									newEntry.transports != null ? newEntry.transports
											: Collections.<String> emptyList(),
									false);
							if (!resolvedChannels.enabled
									|| resolvedChannels.filteredChannels
											.isEmpty()) {
								continue;
							}

							ServiceMatch serviceMatch = new ServiceMatch(
									newEntry.entry.device, descriptor,
									resolvedChannels.channels);
							updatedResults.add(serviceMatch);
							changed = true;
						} else if (newEntry.anyAccount
								|| (newEntry.transports != null && !newEntry.transports
										.isEmpty())
								|| (newEntry.excludedTargets != null && newEntry.excludedTargets
										.containsKey(filter.getTarget()))) {
							// Otherwise, for entries that are any-account, carry transports, or
							// list the target as excluded, the descriptor is taken from the
							// entry's full descriptor list.
							for (ServiceDescriptor descriptor2 : newEntry.entry.descriptors) {
								if (descriptor2.id.equals(filter.getTarget())) {
									descriptor = descriptor2;
									break;
								}
							}

							if (descriptor == null) {
								continue;
							}

							// The old match is removed first. A device that then fails the filter
							// below stays removed, and changed already records the removal.
							final ServiceMatch existingServiceMatch = removeByDeviceId(
									newEntry.entry.device.uuid, updatedResults);
							changed |= (existingServiceMatch != null);
							// Best-match exclusion applies only when the device was already
							// listed, so remainingChannels is computed only in that case.
							final ResolvedChannels resolvedChannels = evaluateChannels(
									filter,
									newEntry.entry.device,
									newEntry.transports != null ? newEntry.transports
											: Collections.<String> emptyList(),
									existingServiceMatch != null);

							if (!resolvedChannels.enabled
									|| resolvedChannels.filteredChannels
											.isEmpty()) {
								continue;
							}
							ServiceMatch serviceMatch = new ServiceMatch(
									newEntry.entry.device, descriptor,
									resolvedChannels.channels);

							// A re-listed device is added now only if it still has channels beyond
							// the new transports and the target is not excluded; otherwise it
							// waits for the second notification. Example: supported [inet, cloud]
							// with new transports [inet] leaves [cloud], so the device is added
							// now. Supported [inet] leaves [], so it is deferred.
							if (existingServiceMatch != null) {
								if (!resolvedChannels.remainingChannels
										.isEmpty()
										&& (newEntry.excludedTargets == null || !newEntry.excludedTargets
												.containsKey(filter.getTarget()))) {
									updatedResults.add(serviceMatch);
								} else {
									addedLater.add(serviceMatch);
								}
							} else {
								updatedResults.add(serviceMatch);
							}
							changed = true;
						}
					}
				}

				// Filters whose results did not change get no notification and keep their stored
				// list.
				if (!changed) {
					continue;
				}

				if (!addedLater.isEmpty()) {
					// Notify with a separate copy of the results first,
					// then again with the later matches added.
					final ArrayList<ServiceMatch> tmp = new ArrayList<ServiceMatch>();
					// The copy is what gets stored and sent first, so adding the deferred matches
					// afterwards does not alter the list already handed out.
					tmp.addAll(updatedResults);
					notifyListeners(filter, tmp);

					// Now let's add the newly resolved services back to the
					// main list
					updatedResults.addAll(addedLater);
				}

				// This second call replaces the stored results with the full list.
				notifyListeners(filter, updatedResults);
			}
		}
	}

	/**
	 * The caller must hold callbackRegistry, as subscribe, refresh and updateTimedSearches do. The
	 * results are stored first, then sent to each listener with method id 1.
	 */
	public void notifyListeners(SearchFilter filter,
			List<ServiceMatch> updatedResults) {

		callbackRegistry.filterResults.put(filter,
			updatedResults);

		final List<DeviceCallback> listeners = callbackRegistry
				.getListeners(filter);
		// With no listeners the results are still stored; only a warning is logged.
		if (listeners.isEmpty()) {
			Logger.w(TAG, String.format(
					"There is no callback for filter:%s", filter), null);
		} else {
			Logger.d(TAG, String.format(
					"Listener count for %s is %d", filter,
					listeners.size()), null);
			for (DeviceCallback listener : listeners) {
				invokeCallback(listener, filter, 1,
						updatedResults);
			}
		}
	}

	/**
	 * Refresh all the services for the given filter
	 *
	 * @param filter
	 *            the search filter
	 * @param callback
	 *            App's callback
	 * @return false, if the filter is not a timed search or the callback is
	 *         not registered for it
	 */
	public boolean refresh(HashMap<String, String> filter, DeviceCallback callback) {
		Logger.i(TAG, String.format("refresh: %s", filter), null);
		
		if (filter == null) {
			throw new IllegalArgumentException("filter cannot be null.");
		}
		if (callback == null) {
			throw new IllegalArgumentException("callback cannot be null.");
		}

		final SearchFilter searchFilter = new SearchFilter(filter);
		// Refresh applies only to timed-search filters; other filters return false without taking
		// any lock.
		if (!searchFilter.isTimedSearch()){
			Logger.d(TAG, "Skip refresh. Not a timed search", null);
			return false;
		}

		synchronized (service.dataStore.ads.lock) {
			synchronized (callbackRegistry) {
				List<DeviceCallback> listeners = callbackRegistry
						.getListeners(searchFilter);
				// A callback that is not subscribed to this filter cannot trigger a refresh.
				if (!listeners.contains(callback)) {
					Logger.d(TAG, "Skip refresh. Do not know the filter/callback", null);
					return false;
				}

				// The stored results are discarded and replaced by the list computed below.
				callbackRegistry.filterResults.remove(searchFilter);
				// Perform timed searches for this filter.
				enableTimedSearch(searchFilter, callback);

				List<ServiceMatch> serviceMatches = getServicesForFilter(searchFilter);
				notifyListeners(searchFilter, serviceMatches);
			}
		}
		return true;
	}

	/**
	 * Unregister the filter and callback from the list
	 * 
	 * @param filter
	 *            to be unregistered
	 * @param callback
	 *            to be unregistered
	 */
	public void unsubscribe(SearchFilter filter, DeviceCallback callback) {
		// Only a null callback is rejected; the filter is used as given.
		if (callback == null)
			throw new IllegalArgumentException("callback cannot be null.");

		synchronized (callbackRegistry) {
			callbackRegistry.remove(filter, callback);
			// The callback stays in the cache while it still listens to any other filter.
			boolean stillListening = false;
			for (List<DeviceCallback> value : callbackRegistry.filterListeners.values()) {
				if (value.contains(callback)) {
					stillListening = true;
					break;
				}
			}

			// If this is the last filter the callback is listening, remove
			// it from the callback cache too.
			if (!stillListening) {
				try {
					// Removal failures are logged and ignored; the registry entry is already gone.
					callbackCache.removeCallbackIfLocal(callback);
				} catch (IllegalArgumentException ex) {
					Logger.w(TAG, "Illegal remove listener argument: "
							+ DeviceUtils.describeCallback(callback) + " Reason:"
							+ ex.getMessage(), null);
				}
			}
		}

		// Taken after callbackRegistry is released. Pending timed searches for this filter and
		// callback are dropped so they never complete to it, while their explorer ids stay in
		// refreshingExplorerIds.
		synchronized (refreshingExplorerIds) {
			for (Iterator<ActiveSearch> iterator = timedSearches.iterator(); iterator
					.hasNext();) {
				ActiveSearch activeSearch = iterator.next();
				if (activeSearch.filter.equals(filter)
						&& callback.matches(activeSearch.callback)) {
					iterator.remove();
				}
			}
		}
	}

	/**
     * Turns on the any account search when a registered filter is not limited
     * to the same account. Skipped when the filter names channels but none of
     * the account channels.
     * @param filter
     */
	public void enableAnyAccountSearch(final SearchFilter filter) {
		final List<String> channels = SearchFilter.parseChannels(filter.params.get("Channels"));
		Logger.d("FilterMatcher", 
			String.format("isActiveSearchOnly gets channels: %s", channels), null);
		// removeAll returns true when at least one account channel was in the list. So any is true
		// when the filter names no channels or names at least one account channel.
		final boolean any =
				(channels == null || channels.isEmpty())
				||
				channels.removeAll(SearchFilter.ACCOUNT_CHANNELS);
		if (!any) {
			Logger.d(TAG, 
					String.format("skip passive all account search: %s", filter), null);
			return;
		}
		
		final boolean anyAccount;
		// Check if any filter is not limited to the same account
		synchronized (callbackRegistry) {
			// Scans every registered filter, including the one subscribe has just added, and stops
			// at the first filter that is not limited to the same account.
			boolean tempAnyAccount = false;
			final Set<SearchFilter> filters = callbackRegistry.filterListeners
					.keySet();
			for (SearchFilter sf : filters) {
				if (!sf.sameAccount) {
					tempAnyAccount = true;
					break;
				}
			}

			anyAccount = tempAnyAccount;
		}
		
		Logger.d(
				TAG,
				String.format("turnOnAnyAccountSearch, any account: %b", 
					anyAccount), null);
		
		if (anyAccount) {
			// Send the all account request
			ThreadPools.runNamed("EndpointDiscoveryService_acctOn",
					new Runnable() {
						public void run() {
							try {
								// Runs on a named pool thread, outside the caller's locks. Inside
								// this branch anyAccount is true, so the third argument is false.
								service.search(null, null, true != anyAccount);
							} catch (TException e) {
								Logger.e(
										TAG,
										"Exception in making specific searches",
										e);
							}
						}
					});
		}
	}

	/**
	 * Starts the timed searches on the filter's active transports and
	 * schedules their completion
	 *
	 * @param filter
	 * @param callback
	 */
	public void enableTimedSearch(SearchFilter filter,
			DeviceCallback callback) {
		// Example: a timed filter with no transports still records an ActiveSearch with no
		// explorer ids. That search completes at the next onSearchComplete call.
		final boolean isTimedSearch = filter.isTimedSearch();
		List<String> activeTransports = filter.getTransports();
		Logger.d(
				TAG,
				String.format(
						"turn on timed search, filter: %s, isTimedSearch %b, activeTransports %s",
						filter, isTimedSearch, activeTransports), null);
		// A filter that is neither timed nor names transports gets no search and no completion
		// callback.
		if (!isTimedSearch && activeTransports.isEmpty()) {
			return;
		}

		List<String> explorers = (activeTransports != null)
				&& !activeTransports.isEmpty() ? new ArrayList<String>(activeTransports.size())
				: Collections.<String> emptyList();

		if (activeTransports != null && !activeTransports.isEmpty())
			for (String transport : activeTransports) {
				// Explorer ids are the transport names mapped by DiscoveryStrings.toTransport;
				// these are the ids that onSearchComplete must strike off.
				explorers.add(DiscoveryStrings.toTransport(transport));
			}

		final ArrayList<String> explorerIds = new ArrayList<String>(explorers);

		// Ids are added before the search starts and at most once, so a single completion report
		// per explorer clears it.
		synchronized (refreshingExplorerIds) {
			for (String explorer : explorerIds) {
				if (!refreshingExplorerIds.contains(explorer)) {
					refreshingExplorerIds.add(explorer);
				}
			}
		}

		// The search and the scheduling run on a pool thread, so subscribe and refresh return
		// without waiting and without holding their locks during the remote calls.
		ThreadPools.runNamed("EndpointDiscoveryService_tmdOn", new Runnable() {
			public void run() {
				try {
					if (!explorerIds.isEmpty()) {
						Logger.d(
							TAG,
							String.format(
								"turn on timed active transport searches, same account: %b, explorers: %s",
								filter.sameAccount, explorerIds), null);
						EndpointDiscoveryService.this.service
								.search(null, explorerIds,
										filter.sameAccount);
					}

					// The ActiveSearch is recorded only after the search call returns, so a
					// completion report that arrives earlier does not count for it.
					synchronized (refreshingExplorerIds) {
						timedSearches.add(new ActiveSearch(filter,
								callback, explorerIds));
					}

					// Every successful start resets the shared timer, so completion comes a full
					// period after the latest timed search began.
					scheduleTimedSearch(EndpointDiscoveryService.this);

				} catch (TException e) {
					// If the search fails, the ActiveSearch is not recorded and the timer is not
					// reset, but the ids added above stay in refreshingExplorerIds.
					Logger.e(TAG,
							"Exception in making specific searches", e);
				}
			}
		});
	}

}
