/*
 * Gson model for one app entry; SerializedName binds each field to its JSON key, and a field stays
 * null when its key is absent.
 */
package model;

import com.google.gson.annotations.SerializedName;

public final class AppInfo2 {
    @SerializedName("appId")
    private String appId;
    @SerializedName("app_type")
    private Integer appType;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;

    public final String getAppId() {
        return this.appId;
    }

    public final Integer getAppType() {
        return this.appType;
    }

    public final String getName() {
        return this.name;
    }
}
