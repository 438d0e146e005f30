package socket;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.browse.AppAdapter;
import model.AppInfo2;
import model.AppListData;
import model.EventMessage;
import remote.KeyCommandSender;

/**
 * The Samsung TV's remote channel: a WebSocket over TLS. The TV's certificate is its own, signed by no authority
 * and naming no address, so it is taken as it is. Keeps the token the TV grants and hands the TV's app list to
 * the apps tab.
 */
public final class RemoteConnection extends WebSocketClient {
    public final SharedPreferences preferences;

    public RemoteConnection(URI serverUri, SharedPreferences preferences) {
        super(serverUri);
        this.preferences = preferences;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new TvTrustManager()}, null);
            setSocketFactory(context.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected final void onSetSSLParameters(SSLParameters sslParameters) {
        // No host name check: the TV's certificate does not name its address.
    }

    @Override
    public final void onOpen(ServerHandshake handshakedata) {
        Log.i("RemoteConnection", "Opened");
    }

    @Override
    public final void onMessage(String message) {
        Log.i("RemoteConnection", "onMessage: " + message);
        try {
            JSONObject json = new JSONObject(message);
            String event = json.optString("event");
            if (event.equals("ms.channel.connect")) {
                // The token comes once the TV's user allows the app; the next connection presents it.
                String token = json.getJSONObject("data").optString("token");
                if (!token.isEmpty()) {
                    preferences.edit().putString(KeyCommandSender.KEY_TOKEN, token).apply();
                }
            } else if (event.equals("ed.installedApp.get")) {
                AppListData data = new Gson().fromJson(message, EventMessage.class).getData();
                List<AppInfo2> apps = data != null ? data.getData() : null;
                AppAdapter adapter = KeyCommandSender.appAdapter;
                if (apps != null && adapter != null) {
                    new Handler(Looper.getMainLooper()).post(() -> adapter.showApps(apps));
                }
            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClose(int code, String reason, boolean remote) {
        Log.i("RemoteConnection", "Closed: " + reason);
    }

    @Override
    public final void onError(Exception ex) {
        Log.e("RemoteConnection", "Error: " + ex.getMessage());
    }

    static final class TvTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
