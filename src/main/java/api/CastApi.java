/*
 * Declares the app's Retrofit endpoints. Each method returns a Call that runs only when the caller
 * enqueues or executes it. Query parameters go on the URL and the headers carry the API key and
 * client token. Fire TV pairing runs in order: connect, then verifyPin, whose token then goes with
 * getApps and launchApp.
 */
package api;

import app.api.StatusResponse;
import images.CastImage;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's TV-side API. The cast calls go to the Roku's port 8060 (ApiClientFactory.create); the
 * status, pairing and app calls go to the Fire TV through the RetrofitHolder clients.
 */
public interface CastApi {

    @POST("cast/image")
    Call<ResponseBody> sendImage(@Query("url") String url);

    /**
     * Retrofit leaves a null title or mime out of the query instead of sending an empty value.
     */
    @POST("cast/video")
    Call<ResponseBody> sendVideo(@Query("url") String url, @Query("title") String title, @Query("mime") String mimeType);

    @POST("cast/audio")
    Call<ResponseBody> castAudio(@Query("url") String url, @Query("title") String title, @Query("format") String format,
                                 @Query("thumb") String thumb);

    @POST("cast/online")
    Call<ResponseBody> resolve(@Query("url") String url, @Query("thumb") String thumb, @Query("name") String name);

    @GET("v1/status")
    Call<ResponseBody> getStatus();

    @POST("v1/pair")
    Call<StatusResponse> connect(@Header("x-api-key") String apiKey, @Body ConnectBody body);

    /**
     * The PIN goes in the query, not the body.
     */
    @POST("v1/pair/verify")
    Call<PinResponse> verifyPin(@Header("x-api-key") String apiKey, @Query("pin") String pin);

    @GET("v1/apps")
    Call<List<CastImage>> getApps(@Header("x-api-key") String apiKey, @Header("x-client-token") String token);

    /**
     * appId is put into the path URL-encoded, since encoded is left at its default.
     */
    @POST("v1/apps/{appId}/launch")
    Call<ResponseBody> launchApp(@Header("x-api-key") String apiKey, @Header("x-client-token") String token,
                                 @Path("appId") String appId);
}
