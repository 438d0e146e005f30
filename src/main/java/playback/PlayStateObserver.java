package playback;

/**
 * A control screen's view of the cast: CastManager sends each registered observer the TV's position and duration
 * (milliseconds) on every poll, the play state (0 playing, 1 poll tick, 2 paused, 3 stopped, 4 finished, 6 resumed)
 * and the end of a seek.
 */
public interface PlayStateObserver {
    void onDurationChanged(long duration);

    void onPositionChanged(long position);

    void onSeekCompleted();

    void onStateChanged(int state);
}
