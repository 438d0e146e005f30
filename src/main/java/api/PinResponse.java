package api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Fire TV's answer to the PIN: the client token that later app calls send.
 */
public final class PinResponse {
    @SerializedName("token")
    private String token;

    public final String getToken() {
        return this.token;
    }
}
