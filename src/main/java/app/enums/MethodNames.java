package app.enums;

/**
 * Names of the discovery callback method ids.
 */
public final class MethodNames {

	public static String nameOf(int methodId) {
		switch (methodId) {
		case 1:
			return "SERVICES_UPDATED";
		case 2:
			return "REFRESH_COMPLETE";
		default:
			return String.valueOf(methodId);
		}
	}
}
