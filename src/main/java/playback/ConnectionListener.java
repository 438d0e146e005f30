package playback;

/** Told when CastManager has adopted a connected TV (also named listener.ConnectionListener). */
public interface ConnectionListener {
    void isConnected();
}
