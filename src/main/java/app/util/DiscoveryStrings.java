package app.util;

/**
 * String helpers of the discovery code.
 */
public final class DiscoveryStrings {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * The transport a filter channel names; channels are named after their transports.
	 */
	public static String toTransport(String channel) {
		return channel;
	}
}
