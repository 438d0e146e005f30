// The stand-in TV's Sony side: its JSON-RPC services on port 80 (PIN pairing that grants an auth cookie, the app list, app launch).
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * accessControl actRegister without credentials shows a new PIN (printed) and answers 401; with "Basic :PIN" it
 * answers 200 and sets the auth cookie if the PIN is the one shown. appControl needs that cookie and a JSON body:
 * getApplicationList gives two apps, setActiveApp opens one.
 */
public final class SonySide {
    private static final String NAME = "Sony TV";
    private static HttpServer server;
    private static String pin, cookie;

    public static synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/sony/accessControl", SonySide::accessControl);
        server.createContext("/sony/appControl", SonySide::appControl);
        server.start();
        StandInTv.print(NAME, "JSON-RPC on port " + server.getAddress().getPort());
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    private static void accessControl(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null) {
            pin = StandInTv.pin();
            // The PIN is printed rather than drawn on a screen, and the tv.pin property can fix
            // its value, whereas a real Sony TV shows a new random PIN each time.
            StandInTv.print(NAME, "register request from " + StandInTv.value(body, "nickname") + ": PIN " + pin + " shown on screen");
            StandInTv.replyJson(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            return;
        }
        String code = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())), StandardCharsets.UTF_8).substring(1);
        if (!code.equals(pin)) {
            StandInTv.print(NAME, "wrong PIN " + code);
            StandInTv.replyJson(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":8}");
            return;
        }
        cookie = "auth=" + UUID.randomUUID();
        StandInTv.print(NAME, "PIN " + code + " accepted, cookie " + cookie + " granted");
        exchange.getResponseHeaders().set("Set-Cookie", cookie + "; Path=/");
        StandInTv.replyJson(exchange, 200, "{\"result\":[],\"id\":8}");
    }

    private static void appControl(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = StandInTv.value(body, "method");
        String sent = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || sent == null || !sent.contains(cookie)) {
            StandInTv.print(NAME, method + " refused: no auth cookie");
            StandInTv.replyJson(exchange, 401, "{\"error\":[401,\"Unauthorized\"],\"id\":1}");
        } else if (!String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json")) {
            StandInTv.print(NAME, method + " refused: not sent as JSON");
            StandInTv.replyJson(exchange, 415, "{\"error\":[415,\"Unsupported Media Type\"],\"id\":1}");
        } else if (method.equals("getApplicationList")) {
            StandInTv.print(NAME, "app list");
            // The list is fixed at two apps, unlike a real Sony TV, which lists the apps installed
            // on it.
            StandInTv.replyJson(exchange, 200, "{\"result\":[[{\"title\":\"Netflix\",\"uri\":\"com.sony.dtv.com.netflix.ninja\"},"
                    + "{\"title\":\"YouTube\",\"uri\":\"com.sony.dtv.com.google.android.youtube.tv\"}]],\"id\":60}");
        } else if (method.equals("setActiveApp")) {
            // Launching only prints the URI; no app is opened as on a real TV.
            StandInTv.print(NAME, "launch " + StandInTv.value(body, "uri"));
            StandInTv.replyJson(exchange, 200, "{\"result\":[],\"id\":601}");
        } else {
            StandInTv.print(NAME, method + " (not served)");
            StandInTv.replyJson(exchange, 404, "{\"error\":[12,\"No Such Method\"],\"id\":1}");
        }
    }
}
