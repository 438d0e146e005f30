// The stand-in TV's Fire TV side: its REST API on port 8080 (pairing with a PIN that grants a token, the app list, app launch).
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * GET v1/status answers OK; POST v1/pair shows a new PIN (printed); POST v1/pair/verify?pin= gives a token for the PIN
 * shown, else 401; GET v1/apps and POST v1/apps/{id}/launch need that token (header x-client-token).
 */
public final class FireTvSide {
    private static final String NAME = "Fire TV";
    private static HttpServer server;
    private static String pin, token;

    public static synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/v1/", FireTvSide::answer);
        server.start();
        StandInTv.print(NAME, "REST API on port " + server.getAddress().getPort());
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean tokenSent = token != null && token.equals(exchange.getRequestHeaders().getFirst("x-client-token"));
        if (method.equals("GET") && path.equals("/v1/status")) {
            StandInTv.print(NAME, "status");
            StandInTv.replyJson(exchange, 200, "{\"status\":\"OK\"}");
        } else if (method.equals("POST") && path.equals("/v1/pair")) {
            pin = StandInTv.pin();
            StandInTv.print(NAME, "pairing request from " + StandInTv.value(body, "friendlyName") + ": PIN " + pin + " shown on screen");
            StandInTv.replyJson(exchange, 200, "{\"status\":\"OK\"}");
        } else if (method.equals("POST") && path.equals("/v1/pair/verify")) {
            String code = String.valueOf(exchange.getRequestURI().getQuery()).replace("pin=", "");
            if (code.equals(pin)) {
                token = UUID.randomUUID().toString();
                StandInTv.print(NAME, "PIN " + code + " accepted, token " + token + " granted");
                StandInTv.replyJson(exchange, 200, "{\"token\":\"" + token + "\"}");
            } else {
                StandInTv.print(NAME, "wrong PIN " + code);
                StandInTv.replyJson(exchange, 401, "{\"status\":\"INVALID_PIN\"}");
            }
        } else if (!tokenSent && path.startsWith("/v1/apps")) {
            StandInTv.print(NAME, method + " " + path + " refused: unknown token");
            StandInTv.replyJson(exchange, 401, "{\"status\":\"UNAUTHORIZED\"}");
        } else if (method.equals("GET") && path.equals("/v1/apps")) {
            StandInTv.print(NAME, "app list");
            // The app list is fixed to these two ids, whatever the token holder asks; a real Fire
            // TV lists the apps installed on it.
            StandInTv.replyJson(exchange, 200, "[{\"id\":\"com.netflix.ninja\"},{\"id\":\"com.amazon.firebat\"}]");
        } else if (method.equals("POST") && path.startsWith("/v1/apps/") && path.endsWith("/launch")) {
            // A launch only prints the app id and answers OK; a real Fire TV would start the app.
            StandInTv.print(NAME, "launch " + path.substring("/v1/apps/".length(), path.length() - "/launch".length()));
            StandInTv.replyJson(exchange, 200, "{\"status\":\"OK\"}");
        } else {
            StandInTv.print(NAME, method + " " + path + " (not served)");
            StandInTv.replyJson(exchange, 404, "{}");
        }
    }
}
