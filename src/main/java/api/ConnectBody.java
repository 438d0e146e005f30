package api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the Fire TV pairing request: the name the TV shows for this phone.
 */
public final class ConnectBody {
    @SerializedName("friendlyName")
    private final String friendlyName;

    public ConnectBody(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
