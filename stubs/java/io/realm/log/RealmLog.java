// Small replacement for the Realm runtime: Realm's log, here android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private RealmLog() {
    }

    public static void warn(String message, Object... args) {
        Log.w("REALM", String.format(message, args));
    }
}
