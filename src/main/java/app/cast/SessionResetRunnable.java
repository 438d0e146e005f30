package app.cast;

import playback.PlayStateObserver;

/** Ends a session whose poll failed, on the main thread: the poll stops and the control screens show the cast as stopped. */
public final class SessionResetRunnable implements Runnable {
    public final CastManager manager;

    public SessionResetRunnable(CastManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (manager.pollTimer != null) {
            manager.pollTimer.cancel();
            manager.pollTimer = null;
        }
        for (PlayStateObserver player : manager.playerListeners.values()) {
            player.onStateChanged(3);
        }
        manager.session = null;
    }
}
