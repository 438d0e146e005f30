package app.imagesearch;

import to.f_2;
import to.t_2;

/**
 * Key, query text and page size are passed on every call; nothing is stored here.
 */
public interface ImageSearchApi {
    @f_2("api")
    qo.b_2<ImageSearchResponse> searchImages(@t_2("key") String key, @t_2("q") String query, @t_2("per_page") int perPage);
}
