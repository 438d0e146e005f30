package app.imagesearch;

import java.util.List;

public final class ImageSearchResponse {

    @ed.b_2("total")
    private Integer total;

    @ed.b_2("totalHits")
    private Integer totalHits;

    @ed.b_2("hits")
    private List<ImageHit> hits = null;

    /**
     * Returns null unless hits were set, so check before iterating.
     */
    public final List<ImageHit> getHits() {
        return hits;
    }
}
