/*
 * Handles the result of launching media on a device through Connect SDK. On success it records a
 * new Session on the shared CastManager and opens the control screen that fits the MIME type and
 * queue. It also hands the launched media control to the manager, notifies its play-state
 * observers, starts the control service and polling, and cancels the connect dialog. On error it
 * dismisses the progress dialog, stops playback and may show a toast. Every piece of state it
 * changes lives on the CastManager it was given.
 */
package app.cast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsOnlineActivity;

import app.state.Session;
import app.device.TvKind;
import playback.PlayStateObserver;
import service.DummyControlService;

import java.util.ArrayList;
import java.util.Map;

public final class MediaLaunchCallback implements MediaPlayer.LaunchListener {
    public final Context context;
    /**
     * The queue for the control screen. When it is null, onSuccess picks a different screen and
     * passes no position.
     */
    public final ArrayList items;
    public final String mimeType;
    /**
     * The index into items that is sent as the "position" extra.
     */
    public final int position;

    public final CastManager manager;

    /**
     * Only the MIME type is kept, as the session's; it picks the control screen.
     */
    public MediaLaunchCallback(CastManager castManager, String title, String description, String mimeType, String url, ArrayList items, Context context, int position) {
        this.manager = castManager;
        this.mimeType = mimeType;
        this.items = items;
        this.context = context;
        this.position = position;
    }

    @Override
    public final void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
        // Each successful launch replaces the manager's session, so later code sees this launch's
        // MIME type.
        this.manager.session = new Session(this.mimeType);
        // ready records whether the device can set volume; the current volume is only requested
        // when it can.
        this.manager.session.ready = this.manager.device.hasCapability("VolumeControl.Set");
        if (this.manager.session.ready) {
            this.manager.device.getCapability(VolumeControl.class).getVolume(new LaunchCallbackVolumeListener(this));
        }
        Dialog progressDialog = this.manager.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The screen is picked from the MIME type: "image" is checked first, then "video", and
        // anything else is treated as audio.
        boolean isImage = this.manager.session.mimeType.contains("image");
        if (isImage) {
            Intent intent;
            ArrayList items = this.items;
            // With a queue, the image screen gets it through its static mediaQueue and the start
            // index as an extra. Without one, the online screen opens with no extras.
            if (items != null) {
                intent = new Intent(this.context, CastControlsImageActivity.class);
                CastControlsImageActivity.mediaQueue = items;
                intent.putExtra("position", this.position);
            } else {
                intent = new Intent(this.context, CastControlsOnlineActivity.class);
            }
            // Only this branch catches a RuntimeException from startActivity, such as
            // ActivityNotFoundException, and carries on with the setup below.
            try {
                this.manager.activity.startActivity(intent);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (this.items != null) {
            Intent intent;
            // With a queue, "video" in the MIME type picks the video screen and anything else the
            // audio screen; each screen gets the queue through its own static field.
            if (this.manager.session.mimeType.contains("video")) {
                intent = new Intent(this.context, CastControlVideoActivity.class);
                CastControlVideoActivity.mediaQueue = this.items;
            } else {
                intent = new Intent(this.context, CastControlAudioActivity.class);
                CastControlAudioActivity.mediaQueue = this.items;
            }
            intent.putExtra("position", this.position);
            this.manager.activity.startActivity(intent);
        } else {
            // With no queue and a non-image type, the video screen is used even for audio. Its
            // static queue is cleared so that a queue left from an earlier cast is not shown.
            CastControlVideoActivity.mediaQueue = null;
            this.manager.activity.startActivity(new Intent(this.context, CastControlVideoActivity.class));
        }
        MediaControl mediaControl = mediaLaunchObject.mediaControl;
        this.manager.mediaControl = mediaControl;
        // The manager itself is subscribed, so it receives every later play-state change for this
        // media.
        mediaControl.subscribePlayState(this.manager);
        for (Map.Entry<String, PlayStateObserver> value : this.manager.playerListeners.entrySet()) {
            // Each registered observer is told state 0 straight after launch.
            value.getValue().onStateChanged(0);
        }
        Intent intent4 = new Intent(this.context, DummyControlService.class);
        intent4.addCategory("DummyServiceControl");
        this.context.startService(intent4);
        // Both listeners are put on the manager before startPolling is called, so they are already
        // in place when polling begins.
        this.manager.positionListener = new PlaybackPositionListener(this.manager);
        this.manager.durationListener = new PlaybackDurationListener(this.manager);
        CastManager.startPolling(this.manager);
        Dialog connectDialog = this.manager.connectDialog;
        if (connectDialog != null) {
            // cancel(), unlike dismiss(), also fires the dialog's cancel listener if one is set.
            connectDialog.cancel();
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        Dialog progressDialog = this.manager.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Playback is stopped only after the progress dialog is gone.
        this.manager.stopPlayback();
        // No toast appears for devices the TvKind check matches; every other device gets a long
        // toast.
        if (!TvKind.isSamsung(this.manager.device)) {
            Toast.makeText(this.manager.activity, "Unsupported Content", 1).show();
        }
    }
}
