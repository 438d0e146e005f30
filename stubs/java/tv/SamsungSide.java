// The stand-in TV's Samsung remote channel: a WebSocket server behind TLS on the TV's port 8002 that grants a token, prints each key and launch and answers the app-list request.
package tv;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the channel the app opens at wss://127.0.0.1:8002/api/v2/channels/samsung.remote.control?name=..&token=..
 * with a self-signed certificate made by the JDK's keytool, as a TV's own certificate is. The JDK's TLS server socket takes
 * each connection and relays it to the WebSocket server on a loopback port of its own (the library's TLS channel for
 * servers now and then leaves a handshake's or a close's answer unsent).
 */
final class SamsungSide extends LoopbackWebSocketServer {
    static final int PORT = 8002;
    static final String TOKEN = "11223344";
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static SamsungSide server;
    private static ServerSocket front;
    private static SSLContext sslContext;

    private SamsungSide() {
        super(0);
    }

    static synchronized void startServing() throws IOException, InterruptedException {
        if (sslContext == null) sslContext = context();
        server = new SamsungSide();
        server.listen();
        front = sslContext.getServerSocketFactory().createServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress("127.0.0.1", PORT));
        ServerSocket accepting = front;
        int port = server.getPort();
        new Thread(() -> {
            try {
                while (true) {
                    Socket app = accepting.accept(), channel = new Socket("127.0.0.1", port);
                    relay(channel, app);
                    relay(app, channel);
                }
            } catch (IOException closed) {
                // stopServing closed the TLS socket
            }
        }, "SamsungSide").start();
    }

    /** Copies what one side sends to the other until either ends, then closes both. */
    private static void relay(Socket from, Socket to) {
        new Thread(() -> {
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) >= 0; out.flush()) out.write(buffer, 0, read);
            } catch (IOException ended) {
                // either side closed
            }
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
                // nothing more to send
            }
        }, "SamsungSide-relay").start();
    }

    static synchronized void stopServing() {
        try {
            front.close();
            server.stop(1000);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        String query = handshake.getResourceDescriptor().replaceFirst("^[^?]*\\??", "");
        String name = "", token = "";
        for (String pair : query.split("&")) {
            String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8);
            if (pair.startsWith("name=")) name = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            if (pair.startsWith("token=")) token = value;
        }
        // Every client, with or without a token, is let in at once and given the same fixed TOKEN;
        // a real Samsung TV asks the viewer on screen before it lets a new client in.
        print("remote channel opened by " + name + (token.isEmpty() ? ", no token: token " + TOKEN + " granted" : ", token " + token));
        sendOut(connection, "{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"1\",\"token\":\"" + TOKEN + "\",\"clients\":[]}}");
    }

    @Override
    public void onMessage(WebSocket connection, String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        String method = json.get("method").getAsString();
        JsonObject params = json.getAsJsonObject("params");
        if (method.equals("ms.remote.control")) {
            // A key is only printed; nothing on a real screen would change.
            print("key " + params.get("DataOfCmd").getAsString());
        } else if (method.equals("ms.channel.emit") && params.get("event").getAsString().equals("ed.installedApp.get")) {
            print("app list");
            // The app list is fixed to these two apps; a real TV answers with the apps installed
            // on it.
            sendOut(connection, "{\"event\":\"ed.installedApp.get\",\"data\":{\"data\":[{\"appId\":\"11101200001\",\"app_type\":2,\"icon\":\"\",\"name\":\"Netflix\"},"
                    + "{\"appId\":\"111299001912\",\"app_type\":4,\"icon\":\"\",\"name\":\"YouTube\"}]},\"from\":\"host\"}");
        } else if (method.equals("ms.channel.emit") && params.get("event").getAsString().equals("ed.apps.launch")) {
            JsonObject data = params.getAsJsonObject("data");
            // A launch is only printed and gets no answer; a real TV would start the app.
            print("launch " + data.get("appId").getAsString() + " (" + data.get("action_type").getAsString() + ")");
        } else {
            print(message + " (not served)");
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        print("remote channel closed");
    }

    @Override
    public void onError(WebSocket connection, Exception ex) {
        print("error: " + ex);
        super.onError(connection, ex);
    }

    /** A key store holding a fresh self-signed certificate, made by keytool. */
    private static SSLContext context() throws IOException {
        try {
            File file = File.createTempFile("samsung-tv", ".p12");
            file.delete();
            file.deleteOnExit();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC", "-alias", "tv",
                    "-dname", "CN=Samsung TV", "-validity", "3650", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(PASSWORD)).start().waitFor();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static void print(String line) {
        StandInTv.print("Samsung TV", line);
    }
}
