/*
 * Receives position replies from the MediaControl. Each value overwrites CastManager.position and
 * triggers updatePlayers, and an error ends the session through resetSession instead of retrying.
 */
package app.cast;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class PlaybackPositionListener implements MediaControl.PositionListener {
    public final CastManager controller;

    public PlaybackPositionListener(CastManager castManager) {
        this.controller = castManager;
    }

    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onError(ServiceCommandError serviceCommandError) {
        CastManager.resetSession(this.controller);
    }

    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onSuccess(Long obj) {
        // The Long is unboxed, so a null reply throws before position changes.
        Long value = (Long) obj;
        CastManager castManager = this.controller;
        castManager.position = value.longValue();
        CastManager.updatePlayers(castManager);
    }
}
