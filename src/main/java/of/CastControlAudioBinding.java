/*
 * Inflates the audio control layout and collects its child views into one holder. inflate inflates
 * activity_cast_control_audio, finds each child by id through ViewFinder, casts it to its declared
 * widget class and passes it to the constructor. The constructor only stores each reference in a
 * final field. Callers use the fields, with root as the view to show.
 */
package of;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import views.ViewFinder;

/**
 * The audio control screen's views (activity_cast_control_audio): the buttons, the seek bar with position and
 * duration, the track title and the loading panel (controlsContainer) that hides once the TV plays.
 */
public final class CastControlAudioBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final AppCompatImageView playPauseButton;
    @NonNull public final AppCompatImageView stopButton;
    @NonNull public final AppCompatImageView volumeDownButton;
    @NonNull public final AppCompatImageView volumeUpButton;
    @NonNull public final RelativeLayout controlsContainer;
    @NonNull public final AppCompatSeekBar seekBar;
    @NonNull public final AppCompatTextView durationText;
    @NonNull public final AppCompatTextView positionText;
    @NonNull public final AppCompatTextView titleText;

    /**
     * Five parameters are AppCompatImageView and three are AppCompatTextView, so the compiler
     * cannot catch a swapped pair. inflate passes them in field order, and any new call must keep
     * that order.
     */
    public CastControlAudioBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView playPauseButton, @NonNull AppCompatImageView stopButton,
            @NonNull AppCompatImageView volumeDownButton, @NonNull AppCompatImageView volumeUpButton,
            @NonNull RelativeLayout controlsContainer, @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView positionText,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.playPauseButton = playPauseButton;
        this.stopButton = stopButton;
        this.volumeDownButton = volumeDownButton;
        this.volumeUpButton = volumeUpButton;
        this.controlsContainer = controlsContainer;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.positionText = positionText;
        this.titleText = titleText;
    }

    @NonNull
    public static CastControlAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with a null parent and attachToRoot false, so root comes back
        // detached. The caller must place it on screen itself.
        View root = inflater.inflate(R.layout.activity_cast_control_audio, null, false);
        // Each cast assumes the layout's root is a ConstraintLayout and that each id names a view
        // of the cast class; a mismatch throws ClassCastException here. rl_loading is stored as
        // controlsContainer.
        return new CastControlAudioBinding((ConstraintLayout) root,
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_back, root),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_play_pause, root),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_stop, root),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_volume_down, root),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_volume_up, root),
                (RelativeLayout) ViewFinder.findViewById(R.id.rl_loading, root),
                (AppCompatSeekBar) ViewFinder.findViewById(R.id.seekbar, root),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_duration, root),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_position, root),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_title, root));
    }
}
