/*
 * Mirrors cast playback events onto CastControlVideoActivity's player controls. Duration sets
 * progressBar's max and the titleText time, position sets subtitleText and the bar's progress, and
 * state codes swap the iconSix play/pause image or hide the overlay. The activity's seeking flag,
 * shared with VideoSeekBarListener, suppresses the text and progress updates during a drag until
 * onSeekCompleted clears it. Each method reads the activity's binding and throws
 * UninitializedPropertyAccessException if it is still null.
 */
package cast.image;

import androidx.lifecycle.Lifecycle;

import anim.ViewAnimations;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import of.PlayerListBinding;

import playback.PlayStateObserver;

import util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlaybackListener implements PlayStateObserver {
    public final CastControlVideoActivity activity;

    @Override
    public void onDurationChanged(long duration) {
        CastControlVideoActivity owner = this.activity;
        PlayerListBinding playerListBinding = owner.binding;
        if (playerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The max is always updated, even mid-drag. The int cast truncates values above
        // Integer.MAX_VALUE.
        playerListBinding.progressBar.setMax((int) duration);
        // Only the total-time text waits for the drag to finish.
        if (!owner.seeking) {
            PlayerListBinding totalTimeBinding = owner.binding;
            if (totalTimeBinding != null) {
                totalTimeBinding.titleText.setText(Utils.formatDuration(duration));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onPositionChanged(long position) {
        CastControlVideoActivity owner = this.activity;
        if (!owner.seeking) {
            PlayerListBinding playerListBinding = owner.binding;
            if (playerListBinding != null) {
                playerListBinding.subtitleText.setText(Utils.formatDuration(position));
                playerListBinding = owner.binding;
                if (playerListBinding != null) {
                    // Uses the same int scale as the max set in onDurationChanged.
                    playerListBinding.progressBar.setProgress((int) position);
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
        // Clears the flag set in VideoSeekBarListener.onStartTrackingTouch, so position updates
        // resume.
        this.activity.seeking = false;
    }

    @Override
    public void onStateChanged(int state) {
        CastControlVideoActivity owner;
        // Codes 0 and 6 show the pause icon, and codes 2 and 4 show the play icon. Code 1 hides
        // the overlay and shows pause, code 5 only hides the overlay, and code 3 or any other code
        // does nothing.
        switch (state) {
            case 0:
                PlayerListBinding playerListBinding = this.activity.binding;
                if (playerListBinding != null) {
                    playerListBinding.iconSix.setImageResource(R.drawable.ic_pause_media);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                owner = this.activity;
                PlayerListBinding binding = owner.binding;
                if (binding != null) {
                    // If the overlay is not VISIBLE (0), the method returns and the icon is not
                    // updated.
                    if (binding.overlay.getVisibility() != 0) {
                        return;
                    }
                    PlayerListBinding binding2 = owner.binding;
                    if (binding2 != null) {
                        ViewAnimations.hide(binding2.overlay);
                        binding2 = owner.binding;
                        if (binding2 != null) {
                            binding2.iconSix.setImageResource(R.drawable.ic_pause_media);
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
                PlayerListBinding binding3 = owner.binding;
                if (binding3 != null) {
                    binding3.iconSix.setImageResource(R.drawable.ic_play_video);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // Leaves the switch with nothing changed, the same as default.
                break;
            case 4:
                owner = this.activity;
                // The icon only changes while the activity is at least RESUMED.
                if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                    return;
                }
                PlayerListBinding binding4 = owner.binding;
                if (binding4 != null) {
                    binding4.iconSix.setImageResource(R.drawable.ic_play_video);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                owner = this.activity;
                PlayerListBinding binding5 = owner.binding;
                if (binding5 != null) {
                    // The overlay is hidden only when it is currently visible.
                    if (binding5.overlay.getVisibility() == 0) {
                        PlayerListBinding binding6 = owner.binding;
                        if (binding6 != null) {
                            ViewAnimations.hide(binding6.overlay);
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
                PlayerListBinding binding7 = this.activity.binding;
                if (binding7 != null) {
                    binding7.iconSix.setImageResource(R.drawable.ic_pause_media);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                return;
        }
    }

    public VideoPlaybackListener(CastControlVideoActivity castControlVideoActivity) {
        this.activity = castControlVideoActivity;
    }
}
