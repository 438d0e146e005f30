package images;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one app in the Fire TV's app list: its id and the address of its icon.
 */
public final class CastImage {
    @SerializedName("id")
    private String id;
    @SerializedName("url")
    private String url;

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }
}
