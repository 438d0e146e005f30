package androidx.activity;

import app.cast.CastManager;
import playback.PlayStateObserver;

/** The app's merged main-thread actions (not androidx); kind 7 ends a session whose poll failed. */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                // The poll stops and the control screens show the cast as stopped.
                CastManager manager = (CastManager) target;
                if (manager.pollTimer != null) {
                    manager.pollTimer.cancel();
                    manager.pollTimer = null;
                }
                for (PlayStateObserver player : manager.playerListeners.values()) {
                    player.onStateChanged(3);
                }
                manager.session = null;
                break;
        }
    }
}
