package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Fire TV's Retrofit clients on the connected TV's address (port 8080): client for the status and app calls,
 * pairingClient for the pairing request and the PIN.
 */
public final class RetrofitHolder {
    public static Retrofit client;
    public static Retrofit pairingClient;

    public static void buildClient(String ipAddress) {
        client = build(ipAddress);
    }

    public static void buildPairingClient(String ipAddress) {
        pairingClient = build(ipAddress);
    }

    private static Retrofit build(String ipAddress) {
        return onMainThread("http://" + ipAddress + ":8080/").addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** A builder whose callbacks run on the main thread: Retrofit's default on a device, stated so that it holds on the JVM (Robolectric) too. */
    public static Retrofit.Builder onMainThread(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }
}
