package app.util;

import android.util.Log;

/**
 * The discovery code's log: each level goes to android.util.Log under the caller's tag.
 */
public final class Logger {

	public static void d(String tag, String message, Throwable error) {
		Log.d(tag, message, error);
	}

	public static void i(String tag, String message, Throwable error) {
		Log.i(tag, message, error);
	}

	public static void w(String tag, String message, Throwable error) {
		Log.w(tag, message, error);
	}

	public static void e(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}
}
