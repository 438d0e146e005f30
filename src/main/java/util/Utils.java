package util;

import android.util.Log;

public final class Utils {

    public static void logError(String message, Exception e) {
        Log.e("Utils", message, e);
    }
}
