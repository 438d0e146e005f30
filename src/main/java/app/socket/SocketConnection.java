package app.socket;

import android.os.SystemClock;
import android.util.Log;

import org.java_websocket.drafts.Draft;
import org.json.JSONObject;
import org.json.JSONException;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;

public final class SocketConnection extends WebSocketClient {
    public final WebSocketManager manager;

    public final String authToken;

    public SocketConnection(WebSocketManager manager, URI serverUri, Draft draft, String authToken) {
        super(serverUri, draft, null, 1000);
        this.manager = manager;
        this.authToken = authToken;
    }

    @Override
    public final void onOpen(ServerHandshake handshakedata) {
        Log.i("Websocket", "Opened");
        // If the manager's current token differs, send it first and give the server a moment
        if (!manager.getAuthToken().equalsIgnoreCase(authToken)) {
            this.send(manager.getAuthToken());
            // This blocks the thread running onOpen for 400 ms, so nothing else on it runs in that
            // time.
            SystemClock.sleep(400);
        }
        // This connection's own token is always sent, and always last.
        this.send(authToken);
    }

    @Override
    public final void onMessage(String message) {
        Log.i("Websocket", "onMessage: " + message);

        JSONObject obj;
        // Malformed JSON is only logged and dropped. A JSONException thrown inside
        // handleMessage is caught here too, and the connection stays open.
        try {
            obj = new JSONObject(message);
            manager.handleMessage(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClose(int code, String reason, boolean remote) {
        Log.i("Websocket", "Closed: " + reason);
    }

    @Override
    public final void onError(Exception ex) {
        Log.e("Websocket", "Error: " + ex.getMessage());
        // Every error, whatever its kind, reports status 1.
        manager.notifyStatus(1);
    }
}
