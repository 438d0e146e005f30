package androidx.appcompat.widget;

import android.app.UiModeManager;

import com.connectsdk.device.ConnectableDevice;

import java.util.Locale;

import sdkstate.SdkState;

/**
 * The app's R8-merged static utilities (not androidx): the TV-kind tests on a discovered device, each accepting null
 * (no device held), which is no kind; and the measurement SDK's shared state.
 */
public final class m_2 {

    /**
     * Set when the measurement SDK activates (SdkInitRunnable).
     */
    public static UiModeManager j;

    public static final SdkState q_3 = new SdkState();

    /** The kind's name: "SonyTV", "RokuTV", "SamsungTV", "LGTV", "FireTV", "AndroidTV", else "Unknown". */
    public static String n(ConnectableDevice device) {
        if (device != null && has(device.getManufacturer(), "sony")) return "SonyTV";
        return s(device) ? "RokuTV" : t(device) ? "SamsungTV" : q(device) ? "LGTV" : p(device) ? "FireTV" : r(device) ? "AndroidTV" : "Unknown";
    }

    /** Fire TV: made by Amazon. */
    public static boolean p(ConnectableDevice device) {
        return device != null && has(device.getManufacturer(), "amazon");
    }

    /** LG: the manufacturer's name starts with LG. */
    public static boolean q(ConnectableDevice device) {
        return device != null && device.getManufacturer() != null && device.getManufacturer().toLowerCase(Locale.ROOT).startsWith("lg");
    }

    /** Android TV: its model or name says Android. */
    public static boolean r(ConnectableDevice device) {
        return device != null && (has(device.getModelName(), "android") || has(device.getFriendlyName(), "android"));
    }

    /** Roku: found as a Roku player. */
    public static boolean s(ConnectableDevice device) {
        return device != null && "Roku".equals(device.getServiceId());
    }

    /** Samsung: made by Samsung. */
    public static boolean t(ConnectableDevice device) {
        return device != null && has(device.getManufacturer(), "samsung");
    }

    private static boolean has(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part);
    }
}
