package playback;

/** Told when CastManager has adopted a connected TV. */
public interface ConnectionListener {
    void isConnected();
}
