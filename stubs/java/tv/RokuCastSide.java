// The stand-in TV's Roku cast endpoints (cast/image, cast/video, cast/audio, cast/online on the ECP port): each fetches the URL it is told to play and prints its type and size.
package tv;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class RokuCastSide {

    /** POST /cast/{image,video,audio,online}?url=...[&title=...]: answers 200 at once, then fetches the URL as a TV would. */
    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                    equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        String url = query.remove("url");
        StandInTv.print(StandInTv.ROKU.name, exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + url + " " + query);
        exchange.sendResponseHeaders(url == null ? 400 : 200, -1);
        exchange.close();
        if (url != null) StandInTv.fetch(StandInTv.ROKU, url);
    }
}
