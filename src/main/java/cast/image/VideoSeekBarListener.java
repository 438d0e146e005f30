/*
 * Handles drags on the video seek bar whose id is R.id.seekbar. A drag sets the activity's seeking
 * flag, and releasing seeks the cast media through CastManager's MediaControl. Events from other
 * seek bars are ignored.
 */
package cast.image;

import android.widget.SeekBar;

import app.cast.CastManager;
import app.cast.ResponseHandler;

import com.connectsdk.service.capability.MediaControl;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CastControlVideoActivity activity;

    public VideoSeekBarListener(CastControlVideoActivity castControlVideoActivity) {
        this.activity = castControlVideoActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Nothing is sent while dragging; only the release seeks.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (seekBar.getId() == R.id.seekbar) {
            // Holds off position updates until the seek ends (onSeekCompleted, or nothing sent).
            this.activity.seeking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (seekBar.getId() == R.id.seekbar) {
            CastManager castManager = CastManager.getInstance();
            // The progress is used as the seek position, in the units VideoPlaybackListener uses
            // for the bar's max.
            long position = seekBar.getProgress();
            // When not connected or without media control, nothing is sent and seeking ends here.
            if (castManager.isDeviceConnected()) {
                MediaControl mediaControl = castManager.mediaControl;
                if (mediaControl != null) {
                    // Returns with seeking still true. VideoPlaybackListener.onSeekCompleted
                    // clears the flag later.
                    mediaControl.seek(position, new ResponseHandler(castManager));
                    return;
                }
            }
            this.activity.seeking = false;
        }
    }
}
