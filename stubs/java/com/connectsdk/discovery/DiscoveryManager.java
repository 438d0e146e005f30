// A small replacement for ConnectSDK (not served): discovery that probes the device-description URLs in the system property connectsdk.descriptions.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * There is no SSDP: each start() fetches every UPnP device description listed (comma-separated) in the
 * system property connectsdk.descriptions, on background threads, and reports on the main thread each device
 * found (added) and each known device whose description no longer answers (removed).
 */
public class DiscoveryManager {
    private static final String DESCRIPTIONS = "connectsdk.descriptions";
    private static DiscoveryManager instance;
    private static final ExecutorService probes = Executors.newCachedThreadPool();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    /** by description URL, touched on the main thread only */
    private final Map<String, ConnectableDevice> devices = new HashMap<>();

    public enum PairingLevel { ON }

    public static void init(Context context) {
        getInstance();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) instance = new DiscoveryManager();
        return instance;
    }

    /** The kinds come from the descriptions, so there is nothing to register. */
    public void registerDefaultDeviceTypes() {
    }

    /** No pairing protocol is spoken, so the level changes nothing. */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        for (String location : System.getProperty(DESCRIPTIONS, "").split(",")) {
            if (location.trim().isEmpty()) continue;
            probes.execute(() -> {
                ConnectableDevice found;
                try {
                    found = read(location.trim());
                } catch (Exception e) {
                    found = null;
                }
                ConnectableDevice device = found;
                new Handler(Looper.getMainLooper()).post(() -> report(location.trim(), device));
            });
        }
    }

    /** Each start() probes once, so nothing keeps running. */
    public void stop() {
    }

    private void report(String location, ConnectableDevice found) {
        ConnectableDevice known = devices.get(location);
        if (found == null) {
            if (known == null) return;
            devices.remove(location);
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceRemoved(this, known);
            return;
        }
        if (known == null) devices.put(location, known = found);
        for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, known);
    }

    private static ConnectableDevice read(String location) throws Exception {
        URL url = new URL(location);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        Element device;
        try (InputStream in = connection.getInputStream()) {
            device = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("device").item(0);
        }
        Map<String, String> services = new LinkedHashMap<>();
        NodeList list = device.getElementsByTagName("service");
        for (int i = 0; i < list.getLength(); i++) {
            Element service = (Element) list.item(i);
            services.put(text(service, "serviceType"), new URL(url, text(service, "controlURL")).toString());
        }
        String udn = text(device, "UDN");
        return new ConnectableDevice(udn != null ? udn : location, url.getHost(), text(device, "friendlyName"),
                text(device, "modelName"), text(device, "manufacturer"), serviceId(text(device, "deviceType")), new DeviceService(services));
    }

    private static String serviceId(String deviceType) {
        String type = String.valueOf(deviceType).toLowerCase(Locale.ROOT);
        return type.contains(":roku") ? "Roku" : type.contains(":dial") ? "DIAL" : type.contains(":mediarenderer:") ? "DLNA" : null;
    }

    private static String text(Element element, String tag) {
        NodeList found = element.getElementsByTagName(tag);
        return found.getLength() > 0 ? found.item(0).getTextContent().trim() : null;
    }
}
