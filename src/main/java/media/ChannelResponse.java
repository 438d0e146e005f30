package media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import images.ImageEntry;

/**
 * Gson model of the Sony TV's getApplicationList reply: "result" holds one list, the apps.
 */
public final class ChannelResponse {
    @SerializedName("result")
    private List<List<ImageEntry>> result;

    public final List<List<ImageEntry>> getResult() {
        return this.result;
    }
}
