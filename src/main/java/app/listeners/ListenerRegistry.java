package app.listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device2.DeviceCallback;
import app.device2.ServiceMatch;
import app.search.SearchFilter;

/**
 * The callbacks subscribed to each search filter and the filter's latest matches. Callers hold its
 * monitor.
 */
public final class ListenerRegistry {

	public final HashMap<SearchFilter, List<DeviceCallback>> filterListeners = new HashMap<SearchFilter, List<DeviceCallback>>();
	public final HashMap<SearchFilter, List<ServiceMatch>> filterResults = new HashMap<SearchFilter, List<ServiceMatch>>();

	/**
	 * A copy of the filter's callbacks, so a caller may unsubscribe while going through it.
	 */
	public List<DeviceCallback> getListeners(SearchFilter filter) {
		List<DeviceCallback> listeners = filterListeners.get(filter);
		return listeners == null ? new ArrayList<DeviceCallback>() : new ArrayList<DeviceCallback>(listeners);
	}

	public void add(SearchFilter filter, DeviceCallback callback) {
		List<DeviceCallback> listeners = filterListeners.get(filter);
		if (listeners == null) {
			listeners = new ArrayList<DeviceCallback>();
			filterListeners.put(filter, listeners);
		}
		listeners.add(callback);
	}

	/**
	 * A filter left without callbacks is dropped with its results.
	 */
	public void remove(SearchFilter filter, DeviceCallback callback) {
		List<DeviceCallback> listeners = filterListeners.get(filter);
		if (listeners != null && listeners.remove(callback) && listeners.isEmpty()) {
			filterListeners.remove(filter);
			filterResults.remove(filter);
		}
	}
}
