// Stand-in for the online image search service: a plain-JDK server on 127.0.0.1 that searches a folder of local images by the query and serves them.
package imagesearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * GET /api?q=words answers as the app's ImageSearchApi reads it ({total, totalHits, hits: [{id, tags, previewURL,
 * webformatURL, largeImageURL}]}): every image of the folder whose file name holds all the words (the name's words
 * are its tags: blue-sea-sky.png), all of them for no words. GET /images/<file> serves one. The folder is the
 * system property imagesearch.images, else stubs/images. Prints one line per request.
 */
public final class ImageSearchServer {
    private static HttpServer server;

    public static void main(String[] args) throws Exception {
        int port = start(8070);
        System.out.println("Image search on 127.0.0.1 port " + port + ", images from " + folder().getAbsolutePath());
        System.out.println("Point the app at it with -Dimagesearch.url=http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** Port 0 takes a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/api", ImageSearchServer::search);
        server.createContext("/images/", ImageSearchServer::image);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    private static File folder() {
        return new File(System.getProperty("imagesearch.images", "stubs/images"));
    }

    private static void search(HttpExchange exchange) throws IOException {
        String query = "";
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith("q=")) query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        String[] files = folder().list();
        Arrays.sort(files);
        StringBuilder hits = new StringBuilder();
        int count = 0;
        String[] words = query.toLowerCase(Locale.ROOT).split("[\\s,+]+");
        for (String file : files) {
            List<String> tags = Arrays.asList(file.replaceFirst("\\.[^.]*$", "").toLowerCase(Locale.ROOT).split("-"));
            boolean match = true;
            for (String word : words) {
                match &= word.isEmpty() || tags.contains(word);
            }
            if (!match) continue;
            String url = base + file;
            hits.append(count++ == 0 ? "" : ",").append("{\"id\":").append(count).append(",\"tags\":\"").append(String.join(", ", tags))
                    .append("\",\"previewURL\":\"").append(url).append("\",\"webformatURL\":\"").append(url)
                    .append("\",\"largeImageURL\":\"").append(url).append("\"}");
        }
        System.out.println("[Image search] \"" + query + "\": " + count + " hits");
        reply(exchange, 200, "application/json", ("{\"total\":" + count + ",\"totalHits\":" + count + ",\"hits\":[" + hits + "]}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        File file = new File(folder(), name);
        System.out.println("[Image search] GET /images/" + name);
        if (name.contains("/") || !file.isFile()) {
            reply(exchange, 404, "text/plain", new byte[0]);
        } else {
            reply(exchange, 200, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(file.toPath()));
        }
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
