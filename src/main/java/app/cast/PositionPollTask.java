/*
 * On each run, this timer task asks the current MediaControl for position and duration, and the
 * replies arrive asynchronously through the listeners stored on CastManager.
 */
package app.cast;

import java.util.TimerTask;

public final class PositionPollTask extends TimerTask {
    public final CastManager controller;

    public PositionPollTask(CastManager castManager) {
        this.controller = castManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastManager castManager = this.controller;
        // If mediaControl is null or either request throws, the exception is caught and the
        // session is reset, so it does not escape and end the Timer thread.
        try {
            castManager.mediaControl.getPosition(castManager.positionListener);
            castManager.mediaControl.getDuration(castManager.durationListener);
        } catch (Exception e) {
            CastManager.resetSession(castManager);
        }
    }
}
