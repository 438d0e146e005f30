package com.ixsavo.control.smart.toshibatv.activities.castcontrol;

import android.os.Bundle;

import java.util.ArrayList;

import app.cast.CastManager;
import app.click.ActivityClickListener;
import app.click.MultiActionClickListener;
import app.click.OnboardingClickListener;
import app.click.ToolbarClickListener;
import app.click.VolumeClickListener;
import base.BaseActivity;
import cast.image.AudioNoOpConnectionListener;
import cast.image.AudioPlaybackListener;
import cast.image.AudioSeekBarListener;
import model.MediaItem;
import of.CastControlAudioBinding;

/**
 * The controls of a track playing on the TV: play/pause, seek, volume, stop and back. The queue comes in the static
 * mediaQueue and the playing track's index in the "position" extra; while the screen exists it gets the cast's play
 * state from CastManager.
 */
public final class CastControlAudioActivity extends BaseActivity {
    public static ArrayList<MediaItem> mediaQueue;
    public CastControlAudioBinding binding;
    /** Only the Roku path flips this: it has no play state to read back. */
    public boolean isPlaying = true;
    /** Set while the seek bar is dragged and until the TV answers the seek. */
    public boolean seeking;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CastControlAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        int position = getIntent().getIntExtra("position", 0);
        if (mediaQueue != null && position < mediaQueue.size()) {
            binding.titleText.setText(mediaQueue.get(position).title);
        }
        binding.backButton.setOnClickListener(new OnboardingClickListener(this, 1));
        binding.playPauseButton.setOnClickListener(new ActivityClickListener(this, 1));
        binding.stopButton.setOnClickListener(new MultiActionClickListener(this, 2));
        binding.volumeDownButton.setOnClickListener(new VolumeClickListener(this, 1));
        binding.volumeUpButton.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.seekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));
        CastManager.getInstance().playerListeners.put("CastControlAudioActivity", new AudioPlaybackListener(this));
        CastManager.getInstance().statusListeners.put("CastControlAudioActivity", new AudioNoOpConnectionListener());
    }

    @Override
    public final void onDestroy() {
        CastManager.getInstance().playerListeners.remove("CastControlAudioActivity");
        CastManager.getInstance().statusListeners.remove("CastControlAudioActivity");
        super.onDestroy();
    }
}
