// Stand-in for Vungle's SessionData: one session event.
package com.vungle.warren.model;

import com.google.gson.JsonObject;

public final class SessionData {

    public final int type;

    public final JsonObject payload;

    public SessionData(int type, JsonObject payload) {
        this.type = type;
        this.payload = payload;
    }
}
