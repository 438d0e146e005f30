package ircc;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import network.RetrofitHolder;

/**
 * The Sony TV's JSON-RPC services on the connected TV's address (port 80). Replies are read as plain strings.
 */
public final class IrccClient {
    public final Service service;

    public interface Service {
        /** actRegister: without credentials the TV shows a PIN and answers 401; with "Basic :PIN" it sets the auth cookie. */
        @POST("sony/accessControl")
        Call<String> register(@Body RequestBody body, @Header("Authorization") String authorization);

        @POST("sony/appControl")
        Call<String> getApplicationList(@Body RequestBody body, @Header("Cookie") String auth);

        /** An appControl command (setActiveApp opens an app), sent with the auth cookie and the pre-shared key. */
        @POST("sony/appControl")
        Call<String> sendCommand(@Body RequestBody body, @Header("Content-Type") String contentType, @Header("SOAPAction") String soapAction,
                                 @Header("Cookie") String auth, @Header("X-Auth-PSK") String psk);
    }

    private IrccClient(Service service) {
        this.service = service;
    }

    public static IrccClient create(String ipAddress) {
        Retrofit retrofit = RetrofitHolder.onMainThread("http://" + ipAddress + "/").addConverterFactory(ScalarsConverterFactory.create()).build();
        return new IrccClient(retrofit.create(Service.class));
    }
}
