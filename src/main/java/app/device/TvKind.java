package app.device;

import com.connectsdk.device.ConnectableDevice;

import java.util.Locale;

/**
 * The TV-kind tests on a discovered device, each accepting null (no device held), which is no kind.
 */
public final class TvKind {

    /** The kind's name: "SonyTV", "RokuTV", "SamsungTV", "LGTV", "FireTV", "AndroidTV", else "Unknown". */
    public static String nameOf(ConnectableDevice device) {
        if (device != null && has(device.getManufacturer(), "sony")) return "SonyTV";
        return isRoku(device) ? "RokuTV" : isSamsung(device) ? "SamsungTV" : isLg(device) ? "LGTV" : isFireTv(device) ? "FireTV" : isAndroidTv(device) ? "AndroidTV" : "Unknown";
    }

    /** Fire TV: made by Amazon. */
    public static boolean isFireTv(ConnectableDevice device) {
        return device != null && has(device.getManufacturer(), "amazon");
    }

    /** LG: the manufacturer's name starts with LG. */
    public static boolean isLg(ConnectableDevice device) {
        return device != null && device.getManufacturer() != null && device.getManufacturer().toLowerCase(Locale.ROOT).startsWith("lg");
    }

    /** Android TV: its model or name says Android. */
    public static boolean isAndroidTv(ConnectableDevice device) {
        return device != null && (has(device.getModelName(), "android") || has(device.getFriendlyName(), "android"));
    }

    /** Roku: found as a Roku player. */
    public static boolean isRoku(ConnectableDevice device) {
        return device != null && "Roku".equals(device.getServiceId());
    }

    /** Samsung: made by Samsung. */
    public static boolean isSamsung(ConnectableDevice device) {
        return device != null && has(device.getManufacturer(), "samsung");
    }

    private static boolean has(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part);
    }
}
