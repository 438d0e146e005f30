// Stand-in for Vungle's SessionTracker: session events go to the log.
package com.vungle.warren;

import android.util.Log;

import com.vungle.warren.model.SessionData;

public final class SessionTracker {

    private static final SessionTracker instance = new SessionTracker();

    public static SessionTracker getInstance() {
        return instance;
    }

    public void trackEvent(SessionData data) {
        Log.i("SessionTracker", data.type + " " + data.payload);
    }
}
