/*
 * Gson model of a search response. getHits returns the hit list, or null when the JSON has no hits
 * key.
 */
package app.imagesearch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ImageSearchResponse {

    @SerializedName("total")
    private Integer total;

    @SerializedName("totalHits")
    private Integer totalHits;

    @SerializedName("hits")
    private List<ImageHit> hits = null;

    public final List<ImageHit> getHits() {
        return hits;
    }
}
