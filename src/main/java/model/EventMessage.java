/*
 * Gson model of an event message; of its fields, only the data payload, the app list, has a
 * getter.
 */
package model;

import com.google.gson.annotations.SerializedName;

public final class EventMessage {
    @SerializedName("event")
    private String event;
    @SerializedName("data")
    private AppListData data;
    @SerializedName("from")
    private String from;

    public final AppListData getData() {
        return this.data;
    }

}
