package media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import images.SonyApp;

/**
 * Gson model of the Sony TV's getApplicationList reply: "result" holds one list, the apps.
 */
public final class ChannelResponse {
    @SerializedName("result")
    private List<List<SonyApp>> result;

    public final List<List<SonyApp>> getResult() {
        return this.result;
    }
}
