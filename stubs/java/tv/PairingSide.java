// The stand-in TV's pairing side: an LG TV that shows a PIN and connects only once the app sends it back (the app's PIN dialog path).
package tv;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

/**
 * Serves the description of a TV whose only service is Pairing, and its pairing route: an empty POST asks the TV to
 * show its PIN, a POST holding the PIN pairs (200), any other key is refused (401).
 */
public final class PairingSide {
    public static final String PIN = "1234";
    private static final String NAME = "LG TV (PIN)";
    private static int port;

    static void serve(HttpServer server) {
        port = server.getAddress().getPort();
        server.createContext("/lgpin.xml", exchange -> {
            StandInTv.print(NAME, "GET description");
            StandInTv.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><deviceType>" + StandInTv.RENDERER
                    + "</deviceType><friendlyName>" + NAME + "</friendlyName><manufacturer>LG Electronics</manufacturer><modelName>webOS TV"
                    + "</modelName><UDN>uuid:lgpin</UDN><serviceList><service><serviceType>urn:lge-com:service:Pairing:1</serviceType>"
                    + "<controlURL>/lgpin/pair</controlURL></service></serviceList></device></root>\n");
        });
        server.createContext("/lgpin/pair", exchange -> {
            String key = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (key.isEmpty()) {
                StandInTv.print(NAME, "pairing asked: the screen shows PIN " + PIN);
                StandInTv.reply(exchange, 200, "text/plain", "");
            } else {
                StandInTv.print(NAME, (key.equals(PIN) ? "paired with PIN " : "refused PIN ") + key);
                StandInTv.reply(exchange, key.equals(PIN) ? 200 : 401, "text/plain", "");
            }
        });
    }

    /** The description URL, for the property connectsdk.descriptions. */
    public static String description() {
        return "http://127.0.0.1:" + port + "/lgpin.xml";
    }
}
