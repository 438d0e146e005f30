/*
 * Handles the outcome of a media launch on the connected device and sets up playback tracking on
 * success. A failure stops playback and may show a toast. A success stores a new Session, hands
 * the launched MediaControl to CastManager and subscribes CastManager to play-state events. It
 * then notifies every PlayStateObserver, starts DummyControlService, installs the position and
 * duration listeners, starts polling and dismisses the connect dialog. Each step writes shared
 * state on the same CastManager, which the listener and poll classes in this package also read.
 */
package app.cast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.state.Session;
import app.device.TvKind;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Map;

import playback.PlayStateObserver;
import service.DummyControlService;

public final class MediaLaunchListener implements MediaPlayer.LaunchListener {
    public final CastManager controller;
    public final String mimeType;
    public final Context context;

    public MediaLaunchListener(
            CastManager castManager,
            String title,
            String mimeType,
            String url,
            Context context) {
        this.controller = castManager;
        this.mimeType = mimeType;
        this.context = context;
    }

    /**
     * Playback is stopped for every launch error; the toast (1 is Toast.LENGTH_LONG) is shown only
     * when the TvKind check on castManager.device returns false.
     */
    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onError(ServiceCommandError serviceCommandError) {
        CastManager castManager = this.controller;
        castManager.stopPlayback();
        if (!TvKind.isSamsung(castManager.device)) {
            Toast.makeText(
                            castManager.activity, "Unsupported Content", 1)
                    .show();
        }
    }

    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onSuccess(MediaPlayer.MediaLaunchObject obj) {
        MediaPlayer.MediaLaunchObject mediaLaunchObject = (MediaPlayer.MediaLaunchObject) obj;
        Session session = new Session(this.mimeType);
        CastManager castManager = this.controller;
        castManager.session = session;

        // ready records whether the device supports setting volume, and the current volume is
        // requested only when it does.
        castManager.session.ready = castManager.device.hasCapability("VolumeControl.Set");
        if (castManager.session.ready) {
            castManager
                    .device
                    .getCapability(VolumeControl.class)
                    .getVolume(new VolumeCallback(this));
        }
        // The launched MediaControl becomes the one that PositionPollTask queries; CastManager
        // itself is then subscribed for play-state updates.
        castManager.mediaControl = mediaLaunchObject.mediaControl;
        castManager.mediaControl.subscribePlayState(castManager);
        // Every registered PlayStateObserver gets onStateChanged(0) right after launch, before any
        // polled position arrives.
        for (Map.Entry<String, PlayStateObserver> entry :
                castManager.playerListeners.entrySet()) {
            entry.getValue().onStateChanged(0);
        }
        Intent intent = new Intent(this.context, (Class<?>) DummyControlService.class);
        intent.addCategory("DummyServiceControl");
        this.context.startService(intent);
        // PositionPollTask passes these two fields to getPosition and getDuration, so they are
        // assigned before startPolling is called.
        castManager.positionListener = new PlaybackPositionListener(castManager);
        castManager.durationListener = new PlaybackDurationListener(castManager);
        CastManager.startPolling(castManager);
        // The connect dialog may not exist, hence the null check; cancel closes it once playback
        // is running.
        Dialog dialog = castManager.connectDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
