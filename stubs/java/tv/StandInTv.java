// The stand-in TV: a plain-JDK program on 127.0.0.1 that plays each TV kind the app supports and prints one line per command it receives.
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves one UPnP device description per TV kind (the app's discovery reads them, see README) and answers what
 * the app sends: DLNA SOAP (AVTransport, RenderingControl) for the renderers, a JSON app list for LG, Roku ECP on
 * its own port. Each kind is one {@link Kind}; a kind's other protocols join as more routes or listeners in
 * {@link #start}.
 */
public final class StandInTv {
    static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    static final String DIAL = "urn:dial-multiscreen-org:device:dial:1";
    static final String ROKU_PLAYER = "urn:roku-com:device:player:1-0";
    /** The stand-in decodes no media: whatever it is told to play lasts a minute. */
    static final String ITEM_LENGTH = "0:01:00";

    /** One TV kind: how its description presents it, the services it offers and its player's state. */
    static final class Kind {
        final String path, name, deviceType, manufacturer, model;
        final boolean renderer, launcher;
        /**
         * Position changes only on SetAVTransportURI, Stop and Seek and never advances while the
         * state is PLAYING, unlike a real renderer, whose position grows during playback.
         */
        String uri = "", state = "NO_MEDIA_PRESENT", position = "0:00:00";
        int volume = 20;

        Kind(String path, String name, String deviceType, String manufacturer, String model, boolean launcher) {
            this.path = path;
            this.name = name;
            this.deviceType = deviceType;
            this.manufacturer = manufacturer;
            this.model = model;
            this.renderer = RENDERER.equals(deviceType);
            this.launcher = launcher;
        }

        String description() {
            String services = "";
            if (renderer) services += service("urn:schemas-upnp-org:service:AVTransport:1", "AVTransport")
                    + service("urn:schemas-upnp-org:service:RenderingControl:1", "RenderingControl");
            if (launcher) services += service("urn:lge-com:service:Launcher:1", "apps");
            return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                    + "<device><deviceType>" + deviceType + "</deviceType><friendlyName>" + name + "</friendlyName><manufacturer>" + manufacturer
                    + "</manufacturer><modelName>" + model + "</modelName><UDN>uuid:" + UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8))
                    + "</UDN>" + (services.isEmpty() ? "" : "<serviceList>" + services + "</serviceList>") + "</device></root>\n";
        }

        private String service(String type, String control) {
            String id = type.split(":")[3];
            return "<service><serviceType>" + type + "</serviceType><serviceId>urn:upnp-org:serviceId:" + id + "</serviceId><SCPDURL>/" + path + "/"
                    + id + ".xml</SCPDURL><controlURL>/" + path + "/" + control + "</controlURL><eventSubURL>/" + path + "/" + id
                    + "/events</eventSubURL></service>";
        }
    }

    static final Kind ROKU = new Kind("roku", "Roku", ROKU_PLAYER, "Roku", "Roku Express", false);
    static final List<Kind> KINDS = List.of(
            new Kind("samsung", "Samsung TV", RENDERER, "Samsung Electronics", "UE43TU7000", false),
            new Kind("lg", "LG TV", RENDERER, "LG Electronics", "webOS TV", true),
            new Kind("sony", "Sony TV", RENDERER, "Sony Corporation", "BRAVIA", false),
            new Kind("dlna", "DLNA Renderer", RENDERER, "Generic", "Media Renderer", false),
            new Kind("firetv", "Fire TV", DIAL, "Amazon", "AFTMM", false),
            new Kind("androidtv", "Android TV", DIAL, "Google", "Android TV", false));
    private static final Random RANDOM = new Random();
    private static HttpServer descriptionServer, ecpServer;

    public static void main(String[] args) throws Exception {
        int[] ports = start(49152, 8060);
        SonySide.start(80);
        FireTvSide.start(8080);
        SocketSide.start(9000);
        System.out.println("Stand-in TV on 127.0.0.1: descriptions on port " + ports[0] + ", Roku ECP on port " + ports[1]);
        System.out.println("Point the app's discovery at it with -Dconnectsdk.descriptions=" + descriptions());
        System.out.println("A TV that asks for PIN " + PairingSide.PIN + " is at " + PairingSide.description());
        Thread.currentThread().join();
    }

    /** Port 0 takes a free port. Returns the description port and the Roku ECP port. */
    public static synchronized int[] start(int descriptionPort, int ecpPort) throws IOException, InterruptedException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        descriptionServer = HttpServer.create(new InetSocketAddress(loopback, descriptionPort), 0);
        for (Kind kind : KINDS) {
            descriptionServer.createContext("/" + kind.path + ".xml", exchange -> {
                print(kind, "GET description");
                reply(exchange, 200, "text/xml", kind.description());
            });
            descriptionServer.createContext("/" + kind.path + "/", exchange -> answer(kind, exchange));
        }
        PairingSide.serve(descriptionServer);
        ecpServer = HttpServer.create(new InetSocketAddress(loopback, ecpPort), 0);
        ecpServer.createContext("/", StandInTv::roku);
        ecpServer.createContext("/cast/", RokuCastSide::handle);
        descriptionServer.start();
        ecpServer.start();
        AndroidTvSide.start(loopback);
        SamsungSide.startServing();
        return new int[] {descriptionServer.getAddress().getPort(), ecpServer.getAddress().getPort()};
    }

    public static synchronized void stop() {
        descriptionServer.stop(0);
        ecpServer.stop(0);
        AndroidTvSide.stop();
        SamsungSide.stopServing();
    }

    /** The description URLs, comma-separated, for the property connectsdk.descriptions. */
    public static String descriptions() {
        List<String> urls = new ArrayList<>();
        for (Kind kind : KINDS) {
            urls.add("http://127.0.0.1:" + descriptionServer.getAddress().getPort() + "/" + kind.path + ".xml");
        }
        urls.add("http://127.0.0.1:" + ecpServer.getAddress().getPort() + "/");
        return String.join(",", urls);
    }

    private static void answer(Kind kind, HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(kind.path.length() + 2);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (kind.launcher && route.equals("apps")) {
            print(kind, "app list");
            // The app list is fixed at two entries, unlike a real LG TV, which lists the apps
            // installed on it.
            reply(exchange, 200, "application/json", "[{\"id\":\"netflix\",\"name\":\"Netflix\"},{\"id\":\"youtube.leanback.v4\",\"name\":\"YouTube\"}]");
        } else if (kind.launcher && route.startsWith("apps/")) {
            // Launch only prints the app id; nothing is opened.
            print(kind, "launch " + route.substring(5));
            reply(exchange, 200, "text/plain", "");
        } else if (kind.renderer) {
            soap(kind, exchange, route, body);
        } else {
            print(kind, exchange.getRequestMethod() + " " + exchange.getRequestURI() + " (not served)");
            reply(exchange, 404, "text/plain", "");
        }
    }

    /** The plainest valid answer to each UPnP action the app's media and volume calls send. */
    private static void soap(Kind kind, HttpExchange exchange, String route, String body) throws IOException {
        String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String type = soapAction.substring(0, Math.max(0, soapAction.indexOf('#')));
        String action = soapAction.substring(soapAction.indexOf('#') + 1);
        String detail = "", out = "";
        switch (action) {
            case "SetAVTransportURI":
                kind.uri = unescape(argument(body, "CurrentURI"));
                kind.state = "STOPPED";
                kind.position = "0:00:00";
                detail = " " + kind.uri;
                fetch(kind, kind.uri);
                break;
            // Play is accepted even when no URI has been set, whereas a real AVTransport refuses
            // the transition while no media is present.
            case "Play": kind.state = "PLAYING"; break;
            case "Pause": kind.state = "PAUSED_PLAYBACK"; break;
            case "Stop": kind.state = "STOPPED"; kind.position = "0:00:00"; break;
            // Target is stored as given, and the Unit argument is never read; a real renderer
            // checks the unit and the range of the target.
            case "Seek": kind.position = argument(body, "Target"); detail = " " + kind.position; break;
            case "GetPositionInfo":
                out = "<Track>1</Track><TrackDuration>" + (kind.uri.isEmpty() ? "0:00:00" : ITEM_LENGTH) + "</TrackDuration><TrackMetaData></TrackMetaData><TrackURI>" + escape(kind.uri)
                        + "</TrackURI><RelTime>" + kind.position + "</RelTime><AbsTime>" + kind.position + "</AbsTime><RelCount>0</RelCount><AbsCount>0</AbsCount>";
                break;
            case "GetTransportInfo":
                out = "<CurrentTransportState>" + kind.state + "</CurrentTransportState><CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                break;
            case "GetVolume": out = "<CurrentVolume>" + kind.volume + "</CurrentVolume>"; break;
            // Any integer is stored with no range check, whereas a real RenderingControl rejects
            // volumes outside its allowed range.
            case "SetVolume": kind.volume = Integer.parseInt(argument(body, "DesiredVolume")); detail = " " + kind.volume; break;
            default:
                print(kind, route + " " + action + " (invalid action)");
                reply(exchange, 500, "text/xml; charset=\"utf-8\"", envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>"
                        + "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>401</errorCode><errorDescription>Invalid Action"
                        + "</errorDescription></UPnPError></detail></s:Fault>"));
                return;
        }
        print(kind, route + " " + action + detail);
        reply(exchange, 200, "text/xml; charset=\"utf-8\"", envelope("<u:" + action + "Response xmlns:u=\"" + type + "\">" + out + "</u:" + action + "Response>"));
    }

    /** Roku ECP, as the app's Roku code sends it. */
    private static void roku(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        print(ROKU, method + " " + path);
        if (path.equals("/")) {
            reply(exchange, 200, "text/xml", ROKU.description());
        } else if (method.equals("GET") && path.equals("/query/apps")) {
            // The channel list is fixed at two entries, whereas a real Roku lists the channels
            // installed on it.
            reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps><app id=\"12\" type=\"appl\" version=\"1.0.0\">Netflix</app>"
                    + "<app id=\"837\" type=\"appl\" version=\"1.0.0\">YouTube</app></apps>\n");
        } else if (method.equals("POST") && (path.startsWith("/keypress/") || path.startsWith("/launch/"))) {
            // Keypresses and launches get a 200 with no effect; a real Roku acts on them.
            reply(exchange, 200, "text/plain", "");
        } else {
            reply(exchange, 404, "text/plain", "");
        }
    }

    /** Fetches what the TV was told to play, as a TV would, and prints its content type and size. */
    static void fetch(Kind kind, String url) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                long size;
                try (InputStream in = connection.getInputStream()) {
                    // The body is read and discarded, so nothing is decoded or played as a real TV
                    // would.
                    size = in.transferTo(OutputStream.nullOutputStream());
                }
                print(kind, "fetched " + url + ": " + connection.getContentType() + ", " + size + " bytes");
            } catch (IOException | RuntimeException e) {
                print(kind, "could not fetch " + url + ": " + e);
            }
        }).start();
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>\n";
    }

    private static String argument(String body, String tag) {
        int start = body.indexOf("<" + tag + ">");
        return start < 0 ? "" : body.substring(start + tag.length() + 2, body.indexOf("</" + tag + ">", start));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    /** The PIN a TV shows: the property tv.pin, else four random digits. */
    static String pin() {
        return pin("%04d", 10000);
    }

    /** The property tv.pin, else a random number below bound in the format. */
    static String pin(String format, int bound) {
        // When the tv.pin property is set, it fixes every PIN, whereas a real TV shows a new
        // random one each time.
        return System.getProperty("tv.pin", String.format(format, RANDOM.nextInt(bound)));
    }

    /** A string member of a JSON text, found by its name. */
    static String value(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void replyJson(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, "application/json", json);
    }

    private static void print(Kind kind, String line) {
        print(kind.name, line);
    }

    static void print(String name, String line) {
        System.out.println("[" + name + "] " + line);
    }
}
