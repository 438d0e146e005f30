/*
 * Handles drags on the audio seek bar whose id is R.id.seekbar, and ignores events from any other
 * seek bar. Starting a drag sets the activity's seeking flag. Releasing sends the bar's progress
 * as a seek through CastManager's MediaControl.
 */
package cast.image;

import android.widget.SeekBar;

import app.cast.CastManager;
import app.cast.ResponseHandler;

import com.connectsdk.service.capability.MediaControl;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CastControlAudioActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing is sent while dragging; only the release below seeks.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (seekBar.getId() == R.id.seekbar) {
            // Holds off position and duration-text updates until the seek ends (onSeekCompleted, or nothing sent).
            this.activity.seeking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (seekBar.getId() == R.id.seekbar) {
            CastManager castManager = CastManager.getInstance();
            // The progress is used directly as the seek position, in the same units as the
            // duration AudioPlaybackListener sets as the bar's max.
            long position = seekBar.getProgress();
            // When not connected or without media control, nothing is sent and seeking ends here.
            if (castManager.isDeviceConnected()) {
                MediaControl mediaControl = castManager.mediaControl;
                if (mediaControl != null) {
                    // Returns with seeking still true. The flag is cleared later, when
                    // AudioPlaybackListener.onSeekCompleted runs.
                    mediaControl.seek(position, new ResponseHandler(castManager));
                    return;
                }
            }
            this.activity.seeking = false;
        }
    }

    public AudioSeekBarListener(CastControlAudioActivity castControlAudioActivity) {
        this.activity = castControlAudioActivity;
    }
}
