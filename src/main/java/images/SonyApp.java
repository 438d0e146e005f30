package images;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one app in the Sony TV's application list: the uri that opens it and its icon.
 */
public final class SonyApp {
    @SerializedName("uri")
    private String uri;
    @SerializedName("icon")
    private String image;

    public final String getUri() {
        return this.uri;
    }

    public final String getImage() {
        return this.image;
    }
}
