package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Fire TV's answer to the pairing request; "OK" once the TV shows its PIN.
 */
public final class StatusResponse {
    @SerializedName("status")
    private String status;

    public final String getStatus() {
        return this.status;
    }
}
