// The stand-in TV's Android TV side: the kunal52 replacement's line protocol on 127.0.0.1:6466 (pairing code, keys, app links).
package tv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Speaks the protocol written at the top of com.github.kunal52.AndroidRemoteTv: a client it has not paired with
 * is asked for a code (printed here, six hex digits as a real TV shows), the right code pairs it, a wrong one ends
 * the connection with ERROR. Each line printed is also put on {@link #printed} for tests.
 */
public final class AndroidTvSide {
    static final int PORT = 6466;
    /** Every line this side printed, in order. */
    public static final BlockingQueue<String> printed = new LinkedBlockingQueue<>();
    private static final Set<String> pairedClients = ConcurrentHashMap.newKeySet();
    private static final List<Socket> clients = new CopyOnWriteArrayList<>();
    private static volatile String code = "";
    private static ServerSocket server;

    private AndroidTvSide() {
    }

    static void start(InetAddress address) throws IOException {
        server = new ServerSocket(PORT, 50, address);
        pairedClients.clear();
        printed.clear();
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    clients.add(client);
                    Thread session = new Thread(() -> serve(client), "AndroidTvSide-client");
                    session.setDaemon(true);
                    session.start();
                }
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }, "AndroidTvSide");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    static void stop() {
        try {
            server.close();
            for (Socket client : clients) {
                client.close();
            }
        } catch (IOException ignored) {
        }
        clients.clear();
    }

    /** The code last shown for pairing. */
    public static String code() {
        return code;
    }

    private static void serve(Socket client) {
        String clientId = "";
        try (BufferedReader input = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream output = client.getOutputStream();
            String line;
            while ((line = input.readLine()) != null) {
                if (line.startsWith("PAIR ")) {
                    clientId = line.substring("PAIR ".length());
                    if (pairedClients.contains(clientId)) {
                        print("known client, ready");
                        send(output, "READY");
                    } else {
                        code = StandInTv.pin("%06X", 0x1000000);
                        print("pairing code " + code);
                        send(output, "SECRET?");
                    }
                } else if (line.startsWith("SECRET ")) {
                    String secret = line.substring("SECRET ".length());
                    if (secret.equals(code)) {
                        pairedClients.add(clientId);
                        print("paired with code " + secret);
                        send(output, "PAIRED");
                        send(output, "READY");
                    } else {
                        print("wrong code " + secret);
                        send(output, "ERROR wrong pairing code");
                        break;
                    }
                } else if (line.startsWith("KEY ")) {
                    print("key " + line.substring("KEY ".length()));
                } else if (line.startsWith("APPLINK ")) {
                    print("app link " + line.substring("APPLINK ".length()));
                } else {
                    print(line + " (not understood)");
                }
            }
        } catch (IOException e) {
            // the client or stop() closed the connection
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
            clients.remove(client);
        }
    }

    private static void send(OutputStream output, String line) throws IOException {
        output.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        output.flush();
    }

    private static void print(String line) {
        StandInTv.print("Android TV", line);
        printed.add(line);
    }
}
