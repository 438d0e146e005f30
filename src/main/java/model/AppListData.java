/*
 * Gson wrapper whose data key holds the app list; it is null if the key is missing.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AppListData {
    @SerializedName("data")
    private List<AppInfo2> data;

    public final List<AppInfo2> getData() {
        return this.data;
    }
}
