package util;

/**
 * Despite its name, the Android TV remote's gate: isPremium() answers whether the paired Android TV takes keys.
 * RemoteTvListener sets it when the TV is connected and clears it when the connection ends or fails.
 */
public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    private volatile boolean connected;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
