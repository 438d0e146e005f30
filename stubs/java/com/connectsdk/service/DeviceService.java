// A small replacement for ConnectSDK (not served): a device's services, spoken as UPnP/DLNA SOAP (media, volume) and plain HTTP (apps).
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.json.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The services a device's description lists, by service type and control URL: AVTransport (MediaPlayer,
 * MediaControl), RenderingControl (VolumeControl) and Launcher (the LG kind's app list: GET gives a JSON array of
 * {id, name}, POST to /{id} launches). Each call runs on a background thread and answers on the main thread.
 */
public class DeviceService implements MediaPlayer, MediaControl, VolumeControl, Launcher {
    private static final ExecutorService requests = Executors.newCachedThreadPool();
    private final Map<String, String> services;

    public enum PairingType { PIN_CODE }

    /**
     * Built from a map of UPnP service type to absolute control URL, unlike ConnectSDK, whose
     * DeviceService takes a service description and config and leaves the protocols to subclasses.
     */
    public DeviceService(Map<String, String> services) {
        this.services = services;
    }

    /**
     * Only the prefix matters: any name not starting with VolumeControl or Launcher, even one
     * ConnectSDK does not define, counts as present whenever an AVTransport service is listed.
     */
    public boolean hasCapability(String capability) {
        return serviceType(capability.startsWith("VolumeControl") ? "RenderingControl"
                : capability.startsWith("Launcher") ? "Launcher" : "AVTransport") != null;
    }

    /** The description lists a Pairing service: the TV shows a PIN that must come back before it connects. */
    public boolean needsPairing() {
        return serviceType("Pairing") != null;
    }

    /** An empty key asks the TV to show its PIN; a key answers it (an error when the TV refuses it). */
    public void pair(String pairingKey, ResponseListener<Object> listener) {
        send(listener, () -> request("POST", services.get(serviceType("Pairing")), null, pairingKey));
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        send(listener, () -> {
            soap("AVTransport", "SetAVTransportURI", "<CurrentURI>" + escape(mediaInfo.getUrl()) + "</CurrentURI><CurrentURIMetaData>"
                    + escape(metadata(mediaInfo)) + "</CurrentURIMetaData>");
            soap("AVTransport", "Play", "<Speed>1</Speed>");
            return new MediaLaunchObject(this);
        });
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        send(listener, () -> soap("AVTransport", "Play", "<Speed>1</Speed>"));
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        send(listener, () -> soap("AVTransport", "Pause", ""));
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        send(listener, () -> soap("AVTransport", "Stop", ""));
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        long seconds = position / 1000;
        String target = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        send(listener, () -> soap("AVTransport", "Seek", "<Unit>REL_TIME</Unit><Target>" + target + "</Target>"));
    }

    @Override
    public void getPosition(PositionListener listener) {
        send(listener, () -> millis(value(soap("AVTransport", "GetPositionInfo", ""), "RelTime")));
    }

    @Override
    public void getDuration(DurationListener listener) {
        send(listener, () -> millis(value(soap("AVTransport", "GetPositionInfo", ""), "TrackDuration")));
    }

    /** There is no UPnP eventing: the state is asked for once and reported. */
    @Override
    public void subscribePlayState(PlayStateListener listener) {
        send(listener, () -> {
            switch (value(soap("AVTransport", "GetTransportInfo", ""), "CurrentTransportState")) {
                case "PLAYING": return PlayStateStatus.Playing;
                case "PAUSED_PLAYBACK": return PlayStateStatus.Paused;
                case "TRANSITIONING": return PlayStateStatus.Buffering;
                case "STOPPED": case "NO_MEDIA_PRESENT": return PlayStateStatus.Idle;
                default: return PlayStateStatus.Unknown;
            }
        });
    }

    @Override
    public void getVolume(VolumeListener listener) {
        send(listener, () -> volume() / 100f);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        // The volume is read and then set in two separate SOAP calls, one step of 1 on the 0 to
        // 100 scale, clamped at the ends.
        send(listener, () -> setVolume(Math.min(100, volume() + 1)));
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        send(listener, () -> setVolume(Math.max(0, volume() - 1)));
    }

    @Override
    public void getAppList(AppListListener listener) {
        send(listener, () -> {
            JSONArray array = new JSONArray(request("GET", services.get(serviceType("Launcher")), null, null));
            List<AppInfo> apps = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                apps.add(new AppInfo(array.getJSONObject(i).getString("id"), array.getJSONObject(i).getString("name")));
            }
            return apps;
        });
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        send(listener, () -> request("POST", services.get(serviceType("Launcher")) + "/" + URLEncoder.encode(appId, "UTF-8"), null, ""));
    }

    private int volume() throws IOException {
        return Integer.parseInt(value(soap("RenderingControl", "GetVolume", "<Channel>Master</Channel>"), "CurrentVolume"));
    }

    private String setVolume(int volume) throws IOException {
        return soap("RenderingControl", "SetVolume", "<Channel>Master</Channel><DesiredVolume>" + volume + "</DesiredVolume>");
    }

    private String serviceType(String name) {
        for (String type : services.keySet()) {
            if (type != null && type.contains(":service:" + name + ":")) return type;
        }
        return null;
    }

    private String soap(String name, String action, String arguments) throws IOException {
        String type = serviceType(name);
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + type
                + "\"><InstanceID>0</InstanceID>" + arguments + "</u:" + action + "></s:Body></s:Envelope>";
        return request("POST", services.get(type), "\"" + type + "#" + action + "\"", envelope);
    }

    private static String request(String method, String url, String soapAction, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod(method);
        if (soapAction != null) {
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= 300) throw new IOException(method + " " + url + ": HTTP " + status);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static <T> void send(ResponseListener<T> listener, Callable<T> request) {
        requests.execute(() -> {
            try {
                T result = request.call();
                if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(new ServiceCommandError(e.toString())));
            }
        });
    }

    private static String value(String xml, String tag) throws IOException {
        int start = xml.indexOf("<" + tag + ">");
        if (start < 0) throw new IOException("no " + tag + " in the answer");
        return xml.substring(start + tag.length() + 2, xml.indexOf("</" + tag + ">", start));
    }

    /** "H:MM:SS" or "H:MM:SS.fff" */
    private static long millis(String time) {
        String[] parts = time.split(":");
        return (long) ((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
    }

    private static String metadata(MediaInfo mediaInfo) {
        String mimeType = mediaInfo.getMimeType();
        String kind = mimeType.startsWith("image") ? "imageItem" : mimeType.startsWith("audio") ? "audioItem" : "videoItem";
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>"
                + escape(mediaInfo.getTitle()) + "</dc:title><dc:description>" + escape(mediaInfo.getDescription())
                + "</dc:description><upnp:class>object.item." + kind + "</upnp:class><res protocolInfo=\"http-get:*:" + escape(mimeType)
                + ":*\">" + escape(mediaInfo.getUrl()) + "</res></item></DIDL-Lite>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
