package wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the Wi-Fi manager whose hidden hotspot state CastManager reads.
 */
public final class WifiApMonitor {
    public final WifiManager wifiManager;

    public WifiApMonitor(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
