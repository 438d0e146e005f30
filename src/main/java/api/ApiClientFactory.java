package api;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import network.RetrofitHolder;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit clients for the connected Roku at http://<its address>:8060/, answering on the main thread. Each returns
 * null when no TV is held.
 */
public final class ApiClientFactory {
    /** One request at a time per TV, so typed characters reach it in the order they were sent. */
    private static final OkHttpClient client = new OkHttpClient.Builder().dispatcher(oneAtATime()).build();

    private ApiClientFactory() {
    }

    private static Dispatcher oneAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(1);
        return dispatcher;
    }

    private static Retrofit retrofit() {
        ConnectableDevice device = CastManager.getInstance().device;
        if (device == null) {
            return null;
        }
        return RetrofitHolder.onMainThread("http://" + device.getIpAddress() + ":8060/").client(client).build();
    }

    public static RokuService getService() {
        Retrofit retrofit = retrofit();
        return retrofit == null ? null : retrofit.create(RokuService.class);
    }

    public static CastApi create() {
        Retrofit retrofit = retrofit();
        return retrofit == null ? null : retrofit.create(CastApi.class);
    }

    /** Presses one ECP key (a KeyPrefixes name) on the connected TV; without a TV nothing is sent. */
    public static void sendKey(String key) {
        RokuService service = getService();
        if (service != null) {
            service.sendKeypress(key).enqueue(new NoOpCallback());
        }
    }
}
