// The stand-in TV's Roku side for the app's web videos: POST /cast/online?url=&thumb=&name= plays the video at url.
package tv;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Answers 200 at once, then fetches the video as a TV would and prints its content type and size. */
final class RokuOnlineSide {
    private RokuOnlineSide() {
    }

    static void castOnline(HttpExchange exchange) throws IOException {
        String url = "", name = "";
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8);
            if (pair.startsWith("url=")) url = value;
            if (pair.startsWith("name=")) name = value;
        }
        System.out.println("[Roku] " + exchange.getRequestMethod() + " /cast/online \"" + name + "\" " + url);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
        StandInTv.fetch(StandInTv.ROKU, url);
    }
}
