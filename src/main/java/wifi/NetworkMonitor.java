package wifi;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The system services CastManager's network receiver reads: the hotspot state and the active network.
 */
public final class NetworkMonitor {
    public final WifiApMonitor wifiApMonitor;
    public final ConnectivityManager connectivityManager;

    public NetworkMonitor(Activity activity) {
        this.wifiApMonitor = new WifiApMonitor(activity);
        this.connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
