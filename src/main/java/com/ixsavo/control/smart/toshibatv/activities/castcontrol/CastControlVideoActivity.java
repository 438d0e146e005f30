package com.ixsavo.control.smart.toshibatv.activities.castcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsavo.control.smart.toshibatv.R;

import java.util.ArrayList;

import app.browse.CastImageAdapter;
import app.cast.CastManager;
import app.click.ActionClickListener;
import app.click.BackClickListener;
import app.click.ControlClickListener;
import app.click.ControlsClickListener;
import app.click.PickerClickListener;
import base.BaseActivity;
import cast.image.VideoNavClickListener;
import cast.image.VideoNoOpConnectionListener;
import cast.image.VideoPlaybackListener;
import cast.image.VideoSeekBarListener;
import kotlin.Unit;
import model.MediaItem;
import of.PlayerListBinding;
import views.ViewFinder;

/**
 * The controls of a video playing on the TV: play/pause, seek, previous and next (wrapping around the queue),
 * volume, stop and back, with the queue's thumbnails below. The queue comes in the static mediaQueue (null for a
 * single web video) and the playing video's index in the "position" extra.
 */
public final class CastControlVideoActivity extends BaseActivity {
    public static ArrayList<MediaItem> mediaQueue;
    public PlayerListBinding binding;
    public CastImageAdapter thumbnailAdapter;
    /** The index in mediaQueue of the video on the TV. */
    public int currentIndex;
    /** Only the Roku path flips this: it has no play state to read back. */
    public boolean isPlaying = true;
    /** Set while the seek bar is dragged and until the TV answers the seek. */
    public boolean seeking;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_cast_control_video, null, false);
        binding = new PlayerListBinding((ConstraintLayout) view,
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_back, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_next, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_prev, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_stop, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_volume_down, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_play_pause, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_volume_up, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_thumbnail, view),
                (RelativeLayout) ViewFinder.findViewById(R.id.rl_loading, view),
                (RecyclerView) ViewFinder.findViewById(R.id.rv_queue, view),
                (AppCompatSeekBar) ViewFinder.findViewById(R.id.seekbar, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_duration, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_position, view));
        setContentView(view);
        currentIndex = getIntent().getIntExtra("position", 0);
        // A thumbnail shows the queue; next and previous choose what plays.
        thumbnailAdapter = new CastImageAdapter(true, currentIndex, position -> Unit.INSTANCE);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.itemList.setAdapter(thumbnailAdapter);
        thumbnailAdapter.submitList(mediaQueue);
        if (mediaQueue != null && currentIndex < mediaQueue.size()) {
            Glide.with(binding.iconEight).load(mediaQueue.get(currentIndex).uri).into(binding.iconEight);
            binding.itemList.scrollToPosition(currentIndex);
        }
        binding.iconOne.setOnClickListener(new PickerClickListener(this, 1));
        binding.iconTwo.setOnClickListener(new VideoNavClickListener(this, 0));
        binding.iconThree.setOnClickListener(new ControlClickListener(this, 1));
        binding.iconFour.setOnClickListener(new BackClickListener(this, 1));
        binding.iconFive.setOnClickListener(new cast.image.ActionClickListener(this, 0));
        binding.iconSix.setOnClickListener(new ActionClickListener(this, 1));
        binding.iconSeven.setOnClickListener(new ControlsClickListener(this, 1));
        binding.progressBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        CastManager.getInstance().playerListeners.put("CastControlVideoActivity", new VideoPlaybackListener(this));
        CastManager.getInstance().statusListeners.put("CastControlVideoActivity", new VideoNoOpConnectionListener());
    }

    @Override
    public final void onDestroy() {
        CastManager.getInstance().playerListeners.remove("CastControlVideoActivity");
        CastManager.getInstance().statusListeners.remove("CastControlVideoActivity");
        super.onDestroy();
    }
}
