// The stand-in TV's side for the app's WebSocket TV (app.socket): a WebSocket server on port 9000 that checks or grants an auth token and prints each key.
package tv;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A text message that is not JSON is a token: a known one is answered {"status":0}, any other gets a new token,
 * {"token":...,"status":0}. A JSON message {"name":...,"key":...} is a key press.
 */
public final class SocketSide {
    private static final String NAME = "Socket TV";
    private static Server server;

    public static synchronized void start(int port) throws InterruptedException {
        server = new Server(port);
        server.listen();
        StandInTv.print(NAME, "WebSocket on port " + server.getPort());
    }

    public static synchronized void stop() throws InterruptedException {
        server.stop(1000);
    }

    private static final class Server extends LoopbackWebSocketServer {
        private final Set<String> tokens = ConcurrentHashMap.newKeySet();

        Server(int port) {
            super(port);
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            StandInTv.print(NAME, "connected");
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
            if (message.startsWith("{")) {
                StandInTv.print(NAME, "key " + StandInTv.value(message, "name") + " (" + StandInTv.value(message, "key") + ")");
            } else if (tokens.contains(message)) {
                StandInTv.print(NAME, "token accepted");
                sendOut(socket, "{\"status\":0}");
            } else {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                StandInTv.print(NAME, "unknown token \"" + message + "\", granted " + token);
                sendOut(socket, "{\"token\":\"" + token + "\",\"status\":0}");
            }
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            StandInTv.print(NAME, "closed");
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
            StandInTv.print(NAME, "error " + e);
            super.onError(socket, e);
        }
    }
}
