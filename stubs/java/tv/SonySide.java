// The stand-in TV's Sony side: its JSON-RPC services on port 80 (PIN pairing that grants an auth cookie, the app list, app launch).
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * accessControl actRegister without credentials shows a new PIN (printed) and answers 401; with "Basic :PIN" it
 * answers 200 and sets the auth cookie if the PIN is the one shown. appControl needs that cookie:
 * getApplicationList gives two apps, setActiveApp opens one.
 */
public final class SonySide {
    private static final String NAME = "Sony TV";
    private static final Random random = new Random();
    private static HttpServer server;
    private static String pin, cookie;

    public static synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/sony/accessControl", SonySide::accessControl);
        server.createContext("/sony/appControl", SonySide::appControl);
        server.start();
        print(NAME, "JSON-RPC on port " + server.getAddress().getPort());
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    private static void accessControl(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null) {
            pin = System.getProperty("tv.pin", String.format("%04d", random.nextInt(10000)));
            print(NAME, "register request from " + value(body, "nickname") + ": PIN " + pin + " shown on screen");
            reply(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            return;
        }
        String code = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())), StandardCharsets.UTF_8).substring(1);
        if (!code.equals(pin)) {
            print(NAME, "wrong PIN " + code);
            reply(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            return;
        }
        cookie = "auth=" + UUID.randomUUID();
        print(NAME, "PIN " + code + " accepted, cookie " + cookie + " granted");
        exchange.getResponseHeaders().set("Set-Cookie", cookie + "; Path=/");
        reply(exchange, 200, "{\"result\":[],\"id\":8}");
    }

    private static void appControl(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = value(body, "method");
        String sent = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || sent == null || !sent.contains(cookie)) {
            print(NAME, method + " refused: no auth cookie");
            reply(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":1}");
        } else if (method.equals("getApplicationList")) {
            print(NAME, "app list");
            reply(exchange, 200, "{\"result\":[[{\"title\":\"Netflix\",\"uri\":\"com.sony.dtv.com.netflix.ninja\"},"
                    + "{\"title\":\"YouTube\",\"uri\":\"com.sony.dtv.com.google.android.youtube.tv\"}]],\"id\":60}");
        } else if (method.equals("setActiveApp")) {
            print(NAME, "launch " + value(body, "uri"));
            reply(exchange, 200, "{\"result\":[],\"id\":601}");
        } else {
            print(NAME, method + " (not served)");
            reply(exchange, 404, "{\"error\":[12,\"No Such Method\"],\"id\":1}");
        }
    }

    /** A string member of a JSON text, found by its name. */
    static String value(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void print(String name, String line) {
        System.out.println("[" + name + "] " + line);
    }
}
