package app.socket;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.ixsavo.control.smart.toshibatv.R;

import org.java_websocket.drafts.Draft_6455;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

import app.cast.CastManager;
import app.click.ActionClickListener;
import app.click.ControlClickListener;
import base.BaseActivity;

/**
 * The remote of a TV spoken to over a WebSocket (port 9000 of the connected TV): the connection sends the TV's
 * auth token, the TV may grant a new one, and the quick-launch buttons send keys. A Fire TV's remote tab opens it.
 */
public final class WebSocketManager extends BaseActivity {
    public static SocketConnection connection;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_tv);
        statusText = findViewById(R.id.tv_status);
        findViewById(R.id.btn_netflix).setOnClickListener(new ControlClickListener(this, 3));
        findViewById(R.id.btn_youtube).setOnClickListener(new ActionClickListener(this, 5));
        String ipAddress = CastManager.getInstance().device.getIpAddress();
        connection = new SocketConnection(this, URI.create("ws://" + ipAddress + ":9000/"), new Draft_6455(), getAuthToken());
        connection.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        connection.close();
    }

    /** The token the TV granted last, empty before the first grant. */
    public String getAuthToken() {
        return String.valueOf(getSharedPreferences("APP", MODE_PRIVATE).getString("socketToken", ""));
    }

    /** The TV's answers: {"token": ...} grants a token, {"status": n} tells whether the connection is authorised. */
    public void handleMessage(JSONObject message) throws JSONException {
        if (message.has("token")) {
            getSharedPreferences("APP", MODE_PRIVATE).edit().putString("socketToken", message.getString("token")).apply();
        }
        if (message.has("status")) {
            notifyStatus(message.getInt("status"));
        }
    }

    /** 0: connected; anything else: the connection failed. */
    public void notifyStatus(int status) {
        runOnUiThread(() -> statusText.setText(status == 0 ? R.string.socket_connected : R.string.socket_error));
    }

    public void sendKey(String name, String key) {
        if (connection == null || !connection.isOpen()) {
            return;
        }
        try {
            connection.send(new JSONObject().put("name", name).put("key", key).toString());
        } catch (JSONException e) {
            Log.e("Websocket", "Key not sent: " + e.getMessage());
        }
    }
}
