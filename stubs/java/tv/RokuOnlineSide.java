// The stand-in TV's Roku side for the app's web videos: POST /cast/online?url=&thumb=&name= plays the video at url.
package tv;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
        String video = url;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(video).openConnection();
                long size;
                try (InputStream in = connection.getInputStream()) {
                    size = in.transferTo(OutputStream.nullOutputStream());
                }
                System.out.println("[Roku] fetched " + video + ": " + connection.getContentType() + ", " + size + " bytes");
            } catch (IOException | RuntimeException e) {
                System.out.println("[Roku] could not fetch " + video + ": " + e);
            }
        }).start();
    }
}
