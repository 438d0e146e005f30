/*
 * Builds the video picker screen, wires its two lists and starts the video query in the
 * background. onCreate wraps the inflated views in MultiViewBinding, sets up a three-column grid
 * and a vertical list, and launches LoadMediaAction with kind 1 on the lifecycle scope. When the
 * query finishes, LoadMediaAction calls showItems. showItems fills the grid directly and passes
 * the same list to MediaViewModel for grouping, and the album list is fed by the groupedItems
 * observer. onResume stores this activity in CastManager's activity field each time the screen
 * returns.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.List;

import app.browse.AlbumAdapter;
import app.browse.VideoAdapter;
import app.cast.CastManager;
import app.click.ActionClickListener;
import app.click.BackClickListener;
import app.click.ControlsClickListener;
import app.media.MediaViewModel;
import base.BaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.MediaItem;
import of.MultiViewBinding;
import views.ViewFinder;

/**
 * The phone's videos, in two tabs: all videos (a tap casts the video, the rest of the list following it) and albums
 * (a tap opens the album in ListImageByAlbumActivity).
 */
public final class VideoPickerActivity extends BaseActivity {
    public MultiViewBinding binding;
    public VideoAdapter videoAdapter;
    public AlbumAdapter albumAdapter;
    public MediaViewModel viewModel;

    @Override
    public final void onResume() {
        super.onResume();
        CastManager.getInstance().activity = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_video_picker, null, false);
        binding = new MultiViewBinding((ConstraintLayout) view,
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_album, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_all_video, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_back, view),
                (RecyclerView) ViewFinder.findViewById(R.id.rv_albums, view),
                (RecyclerView) ViewFinder.findViewById(R.id.rv_videos, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_album, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_all_video, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_title, view));
        setContentView(view);
        // A tap passes the tapped item and the whole current list, and the item's index in that
        // list is the start position. For example, tapping the third video starts at index 2, with
        // the later videos following. Roku devices use castVideoList, and every other device uses
        // castFromList.
        videoAdapter = new VideoAdapter((item, items) -> {
            if (TvKind.isRoku(CastManager.getInstance().device)) {
                CastManager.getInstance().castVideoList(this, items, items.indexOf(item));
            } else {
                CastManager.getInstance().castFromList(this, items, items.indexOf(item));
            }
            return Unit.INSTANCE;
        });
        // The album's items reach ListImageByAlbumActivity through its static fields, not through
        // the Intent. Both fields must therefore be set before startActivity. isVideo true marks
        // the list as videos.
        albumAdapter = new AlbumAdapter(items -> {
            ListImageByAlbumActivity.isVideo = true;
            ListImageByAlbumActivity.mediaList = items;
            startActivity(new Intent(this, ListImageByAlbumActivity.class));
            return Unit.INSTANCE;
        });
        binding.secondList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.secondList.setAdapter(videoAdapter);
        binding.firstList.setLayoutManager(new LinearLayoutManager(this));
        binding.firstList.setAdapter(albumAdapter);
        binding.firstText.setOnClickListener(new BackClickListener(this, 3));
        binding.secondText.setOnClickListener(new ControlsClickListener(this, 3));
        binding.thirdImage.setOnClickListener(new ActionClickListener(this, 3));
        // The view model is scoped to this activity. albumAdapter receives each new value of
        // groupedItems, and showItems feeds the view model through groupItems.
        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        viewModel.groupedItems.observe(this, albumAdapter::submitList);
        // lifecycleScope cancels the load when the activity is destroyed. The null continuation is
        // fine because launch supplies one through create.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaAction(1, this, null));
    }

    /** The videos read (newest first): all of them in one tab, grouped by album in the other. */
    public final void showItems(List<MediaItem> videos) {
        // Both tabs start from the same list: the adapter shows it as given, while the view model
        // builds the albums from it.
        videoAdapter.submitList(videos);
        viewModel.groupItems(videos);
    }
}
