package api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Roku ECP on the TV's port 8060. The key is sent as the caller gives it: callers escape what a path cannot carry
 * (a typed space goes as "Lit_%20").
 */
public interface RokuService {

    @POST("keypress/{key}")
    Call<ResponseBody> sendKeypress(@Path(value = "key", encoded = true) String key);
}
