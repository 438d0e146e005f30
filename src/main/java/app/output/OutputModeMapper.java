package app.output;

/**
 * Maps a discovery callback method id to its index: 1 (services updated) to 0, 2 (refresh
 * complete) to 1.
 */
public final class OutputModeMapper {

	public static int toMode(int methodId) {
		return methodId - 1;
	}
}
