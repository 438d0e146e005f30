package app.enums;

/**
 * Maps a discovery callback method id to its index: 1 (services updated) to 0, 2 (refresh
 * complete) to 1.
 */
public final class MethodIndex {

	public static int of(int methodId) {
		return methodId - 1;
	}
}
