/*
 * Logs errors under the Utils tag and turns a millisecond count into the players' clock text.
 */
package util;

import android.util.Log;

import java.util.Locale;

public final class Utils {

    public static void logError(String message, Exception e) {
        Log.e("Utils", message, e);
    }

    /** Milliseconds as the players show them: 65000 gives "01:05", 3725000 gives "1:02:05". */
    public static String formatDuration(long milliseconds) {
        // Integer division drops the milliseconds, so 65999 gives 65 seconds and still shows
        // "01:05".
        long seconds = milliseconds / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
