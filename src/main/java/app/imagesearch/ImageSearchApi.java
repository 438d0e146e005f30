/*
 * Retrofit definition of one GET on the api path, returning an ImageSearchResponse.
 */
package app.imagesearch;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageSearchApi {
    @GET("api")
    retrofit2.Call<ImageSearchResponse> searchImages(@Query("key") String key, @Query("q") String query, @Query("per_page") int perPage);
}
