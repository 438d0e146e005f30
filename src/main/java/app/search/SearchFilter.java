package app.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A subscriber's discovery filter, read from its string map: "Target" (the service id sought),
 * "Channels" and "Transports" (comma-separated), "TimedSearch", "CloudOnly" and "SameAccount"
 * ("true" or absent). Filters from equal maps are equal.
 */
public final class SearchFilter {

	/** Channels that reach devices through the account rather than the local network. */
	public static final List<String> ACCOUNT_CHANNELS = Arrays.asList("cloud");

	public final Map<String, String> params;
	/** Names the filter to its subscriber: the map's entries in key order. */
	public final String key;
	public final Boolean cloudOnly;
	public final boolean sameAccount;

	public SearchFilter(HashMap<String, String> filter) {
		this.params = new HashMap<String, String>(filter);
		this.key = new TreeMap<String, String>(filter).toString();
		this.cloudOnly = Boolean.valueOf(filter.get("CloudOnly"));
		this.sameAccount = Boolean.parseBoolean(filter.get("SameAccount"));
	}

	public String getTarget() {
		return params.get("Target");
	}

	public boolean isTimedSearch() {
		return Boolean.parseBoolean(params.get("TimedSearch"));
	}

	public List<String> getTransports() {
		return parseChannels(params.get("Transports"));
	}

	/**
	 * A new, changeable list of the comma-separated names; empty for null.
	 */
	public static List<String> parseChannels(String channels) {
		List<String> list = new ArrayList<String>();
		if (channels != null) {
			for (String channel : channels.split(",")) {
				if (!channel.trim().isEmpty()) {
					list.add(channel.trim());
				}
			}
		}
		return list;
	}

	@Override
	public boolean equals(Object that) {
		return that instanceof SearchFilter && params.equals(((SearchFilter) that).params);
	}

	@Override
	public int hashCode() {
		return params.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}
}
