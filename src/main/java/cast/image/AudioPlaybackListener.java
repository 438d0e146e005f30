/*
 * Mirrors cast playback events onto CastControlAudioActivity's controls. Duration sets the seek
 * bar's max and the duration text, position moves the bar and the position text, and state codes
 * swap the play/pause icon or hide the controls container. It shares the activity's seeking flag
 * with AudioSeekBarListener: while a drag is in progress, position and duration-text updates are
 * skipped, and onSeekCompleted clears the flag. Each method reads the activity's binding and
 * throws UninitializedPropertyAccessException if it is still null, so events must not arrive
 * before the binding is set.
 */
package cast.image;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import anim.ViewAnimations;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;

import of.CastControlAudioBinding;

import playback.PlayStateObserver;

import util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlaybackListener implements PlayStateObserver {
    /**
     * Owning screen. Its binding, seeking flag and lifecycle are read here, and seeking is also
     * written.
     */
    public final CastControlAudioActivity activity;

    @Override
    public void onDurationChanged(long duration) {
        CastControlAudioActivity owner = this.activity;
        CastControlAudioBinding castControlAudioBinding = owner.binding;
        if (castControlAudioBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The max is set even while seeking, so the bar's range always follows the media. The int
        // cast truncates durations above Integer.MAX_VALUE.
        castControlAudioBinding.seekBar.setMax((int) duration);
        // Only the text waits for the drag to finish.
        if (!owner.seeking) {
            CastControlAudioBinding durationBinding = owner.binding;
            if (durationBinding != null) {
                durationBinding.durationText.setText(Utils.formatDuration(duration));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onPositionChanged(long position) {
        CastControlAudioActivity owner = this.activity;
        if (!owner.seeking) {
            CastControlAudioBinding binding = owner.binding;
            if (binding != null) {
                binding.positionText.setText(Utils.formatDuration(position));
                CastControlAudioBinding seekBinding = owner.binding;
                if (seekBinding != null) {
                    // Uses the same int scale as the max set in onDurationChanged, so progress and
                    // max stay comparable.
                    seekBinding.seekBar.setProgress((int) position);
                    // Logs every position update under the tag "AAA".
                    Log.d("AAA", String.valueOf(position));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onSeekCompleted() {
        // Clears the flag set in AudioSeekBarListener.onStartTrackingTouch, so position updates
        // resume.
        this.activity.seeking = false;
    }

    @Override
    public void onStateChanged(int state) {
        CastControlAudioActivity owner;
        // Codes 0 and 6 show the pause icon, and codes 2 and 4 show the play icon. Code 1 hides
        // the controls and shows pause, code 5 only hides the controls, and code 3 or any other
        // code changes nothing.
        switch (state) {
            case 0:
                CastControlAudioBinding castControlAudioBinding = this.activity.binding;
                if (castControlAudioBinding != null) {
                    castControlAudioBinding.playPauseButton.setImageResource(R.drawable.ic_pause_media);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                owner = this.activity;
                CastControlAudioBinding castControlAudioBinding2 = owner.binding;
                if (castControlAudioBinding2 != null) {
                    // A visibility other than 0 (View.VISIBLE) returns at once. In that case the
                    // icon is not switched to pause either.
                    if (castControlAudioBinding2.controlsContainer.getVisibility() != 0) {
                        return;
                    }
                    CastControlAudioBinding binding3 = owner.binding;
                    if (binding3 != null) {
                        ViewAnimations.hide(binding3.controlsContainer);
                        binding3 = owner.binding;
                        if (binding3 != null) {
                            binding3.playPauseButton.setImageResource(R.drawable.ic_pause_media);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                owner = this.activity;
                CastControlAudioBinding binding4 = owner.binding;
                if (binding4 != null) {
                    binding4.playPauseButton.setImageResource(R.drawable.ic_play_video);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // Leaves the switch with nothing changed, the same as default.
                break;
            case 4:
                owner = this.activity;
                // The icon only changes while the activity is at least RESUMED. Events that arrive
                // when it is paused or stopped are dropped.
                if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                    return;
                }
                CastControlAudioBinding binding5 = owner.binding;
                if (binding5 != null) {
                    binding5.playPauseButton.setImageResource(R.drawable.ic_play_video);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                owner = this.activity;
                CastControlAudioBinding binding6 = owner.binding;
                if (binding6 != null) {
                    // The container is hidden only if currently visible, which avoids re-running
                    // the hide animation.
                    if (binding6.controlsContainer.getVisibility() == 0) {
                        CastControlAudioBinding binding7 = owner.binding;
                        if (binding7 != null) {
                            ViewAnimations.hide(binding7.controlsContainer);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                CastControlAudioBinding binding8 = this.activity.binding;
                if (binding8 != null) {
                    binding8.playPauseButton.setImageResource(R.drawable.ic_pause_media);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                return;
        }
    }

    public AudioPlaybackListener(CastControlAudioActivity castControlAudioActivity) {
        this.activity = castControlAudioActivity;
    }
}
