// Small replacement for the kunal52 Android TV remote library: pairs with the TV and sends keys and app links as plain text lines over TCP.
package com.github.kunal52;

/*
 * The line protocol (UTF-8 text, one message per line ending in "\n", TCP port 6466 on the TV):
 *
 *   client -> TV   PAIR <clientId>        first line after connecting; clientId is a random id this app keeps
 *                                          (SharedPreferences "android_remote_tv", key "client_id"), so a TV can
 *                                          tell a client it has paired with before
 *   TV -> client   SECRET?                the TV does not know this client: it shows a pairing code
 *                                          (the stand-in TV prints it); listener.onSecretRequested()
 *   client -> TV   SECRET <code>          sendSecret(code); the app sends the code upper-cased
 *   TV -> client   PAIRED                 the code matched; listener.onPaired(); READY follows
 *   TV -> client   READY                  the TV takes commands (sent at once after PAIR for a known client);
 *                                          listener.onConnected()
 *   TV -> client   ERROR <message>        pairing refused (e.g. a wrong code); listener.onError(message); the TV
 *                                          then closes the connection
 *   client -> TV   KEY <code> <direction> sendCommand, e.g. "KEY KEYCODE_DPAD_UP SHORT" (the enum constant names)
 *   client -> TV   APPLINK <url>          sendAppLinkCommand, e.g. "APPLINK https://www.youtube.com"
 *
 * The TV answers KEY and APPLINK with nothing. The client calls onConnectingToRemote() before it opens the socket,
 * onSessionCreated() once it is open, onError(message) when it cannot connect or the connection breaks, and
 * onDisconnect() when the TV closes it. Every callback comes on a background thread. All socket I/O runs on one
 * background thread in call order, so connect and the send methods may be called from the main thread; sends made
 * before a connection exists, or after connecting failed, are dropped.
 */

import android.content.Context;
import android.content.SharedPreferences;

import com.github.kunal52.remote.Remotemessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidRemoteTv {
    public static final int PORT = 6466;
    private static final int CONNECT_TIMEOUT_MILLIS = 5000;

    private final Context context;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AndroidRemoteTv");
        thread.setDaemon(true);
        return thread;
    });
    private AndroidTvListener listener;
    private OutputStream output;

    public AndroidRemoteTv(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects in the background; the outcome reaches listener. Never throws. */
    public void connect(String host, AndroidTvListener listener) {
        this.listener = listener;
        sender.execute(() -> {
            try {
                listener.onConnectingToRemote();
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(host, PORT), CONNECT_TIMEOUT_MILLIS);
                output = socket.getOutputStream();
                listener.onSessionCreated();
                write("PAIR " + clientId());
                Thread reader = new Thread(() -> read(socket, listener), "AndroidRemoteTv-reader");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                output = null;
                listener.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    public void sendSecret(String secret) {
        send("SECRET " + secret);
    }

    public void sendCommand(Remotemessage.RemoteKeyCode code, Remotemessage.RemoteDirection direction) {
        send("KEY " + code.name() + " " + direction.name());
    }

    public void sendAppLinkCommand(String url) {
        send("APPLINK " + url);
    }

    private void send(String line) {
        sender.execute(() -> {
            if (output == null) {
                return;
            }
            try {
                write(line);
            } catch (IOException e) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    private void write(String line) throws IOException {
        output.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        output.flush();
    }

    private static void read(Socket socket, AndroidTvListener listener) {
        try (BufferedReader input = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = input.readLine()) != null) {
                if (line.equals("SECRET?")) {
                    listener.onSecretRequested();
                } else if (line.equals("PAIRED")) {
                    listener.onPaired();
                } else if (line.equals("READY")) {
                    listener.onConnected();
                } else if (line.startsWith("ERROR ")) {
                    listener.onError(line.substring("ERROR ".length()));
                }
            }
            listener.onDisconnect();
        } catch (IOException e) {
            listener.onError(String.valueOf(e.getMessage()));
        }
    }

    private String clientId() {
        SharedPreferences preferences = context.getSharedPreferences("android_remote_tv", Context.MODE_PRIVATE);
        String id = preferences.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("client_id", id).apply();
        }
        return id;
    }
}
