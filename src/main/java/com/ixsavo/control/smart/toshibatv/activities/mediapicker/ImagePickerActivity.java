/*
 * Lists the phone's photos in two tabs and casts the one tapped. onCreate wires both adapters and
 * the view model, then launches a loading coroutine in the lifecycle scope. showItems takes a
 * loaded list, fills the photo grid and asks the view model to group it. The groups come back to
 * the album list through the groupedItems LiveData observed in onCreate.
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
import app.browse.ItemListAdapter;
import app.cast.CastManager;
import app.click.ActivityClickListener;
import app.click.MultiActionClickListener;
import app.click.ToolbarClickListener;
import app.media.MediaViewModel;
import base.BaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.MediaItem;
import of.MainContentBinding;
import views.ViewFinder;

/**
 * The phone's photos, in two tabs: all photos (a tap casts the photo, the rest of the list following it) and albums
 * (a tap opens the album in ListImageByAlbumActivity).
 */
public final class ImagePickerActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public MainContentBinding binding;
    public ItemListAdapter imageAdapter;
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
        View view = getLayoutInflater().inflate(R.layout.activity_image_picker, null, false);
        binding = new MainContentBinding((ConstraintLayout) view,
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_album, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_all_photo, view),
                (AppCompatImageView) ViewFinder.findViewById(R.id.iv_back, view),
                (RecyclerView) ViewFinder.findViewById(R.id.rv_albums, view),
                (RecyclerView) ViewFinder.findViewById(R.id.rv_images, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_album, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_all_photo, view),
                (AppCompatTextView) ViewFinder.findViewById(R.id.tv_title, view));
        setContentView(view);
        // The adapter hands back the tapped item and the whole list. indexOf finds the first equal
        // entry, so if an item appears twice, casting starts from its first copy.
        imageAdapter = new ItemListAdapter((item, items) -> {
            // The TV kind is checked at tap time, so connecting a different TV while this screen
            // is open changes the path taken.
            if (TvKind.isRoku(CastManager.getInstance().device)) {
                CastManager.getInstance().castImageList(this, items, items.indexOf(item));
            } else {
                CastManager.getInstance().castFromList(this, items, items.indexOf(item));
            }
            return Unit.INSTANCE;
        });
        albumAdapter = new AlbumAdapter(items -> {
            // The album's items travel through static fields rather than the intent. isVideo is
            // set explicitly on each tap because static values persist from whichever screen set
            // them last.
            ListImageByAlbumActivity.isVideo = false;
            ListImageByAlbumActivity.mediaList = items;
            startActivity(new Intent(this, ListImageByAlbumActivity.class));
            return Unit.INSTANCE;
        });
        // Despite the binding's names, secondList is the photo grid and firstList is the album
        // list.
        binding.secondList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.secondList.setAdapter(imageAdapter);
        binding.firstList.setLayoutManager(new LinearLayoutManager(this));
        binding.firstList.setAdapter(albumAdapter);
        binding.subtitleText.setOnClickListener(new MultiActionClickListener(this, 4));
        binding.titleText.setOnClickListener(new ActivityClickListener(this, 3));
        binding.rightImage.setOnClickListener(new ToolbarClickListener(this, 4));
        // The view model is scoped to this activity, so it and its grouped albums survive a
        // configuration change such as rotation.
        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        // Observed with this activity as owner, so album updates arrive only while it is started
        // and stop when it is destroyed.
        viewModel.groupedItems.observe(this, albumAdapter::submitList);
        // The lifecycle scope cancels this load when the activity is destroyed. A recreated
        // activity launches it again.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaAction(0, this, null));
    }

    /** The photos read (newest first): all of them in the first tab, grouped by album in the second. */
    public final void showItems(List<MediaItem> images) {
        // The same list feeds both tabs: the grid shows it flat, and groupItems publishes the
        // albums through groupedItems for the observer set up in onCreate.
        imageAdapter.submitList(images);
        viewModel.groupItems(images);
    }
}
