/*
 * Shows a three-column grid of photos or videos taken from the static mediaList, chosen by the
 * static isVideo flag, and casts the tapped item together with the whole list to the current TV.
 * Both static fields are read only in onCreate, so the caller must set them before starting the
 * activity. Layout children are looked up one at a time, and the first missing one stops creation
 * with its resource name. Each adapter gets a two-argument click callback with the tapped item and
 * its list, and the device kind decides which CastManager method plays them.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ItemListAdapter;
import app.browse.VideoAdapter;
import app.cast.CastManager;
import app.click.PickerClickListener;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.List;

import base.BaseActivity;
import views.ViewFinder;

import of.ListHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.MediaItem;

public final class ListImageByAlbumActivity extends BaseActivity {
    /**
     * When true, onCreate uses the videos title and the video adapter; when false, the photos
     * ones. Being static, it is shared by every instance.
     */
    public static boolean isVideo;
    /**
     * Items shown in the grid; passed unchanged to whichever adapter is attached.
     */
    public static List<MediaItem> mediaList;
    public ItemListAdapter photoAdapter;
    public VideoAdapter videoAdapter;
    public ListHeaderBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_list_image_by_album, null, false);
        // Id of the view reported when a required child is missing
        int missingId = R.id.iv_back;
        // Each lookup runs only if the previous one succeeded, and missingId is set before it, so
        // on failure missingId names the first child not found; for example, with iv_back and
        // rl_toolbar present but rv_images absent, the exception reports rv_images.
        AppCompatImageView backButton = (AppCompatImageView) ViewFinder.findChild(R.id.iv_back, view);
        if (backButton != null) {
            missingId = R.id.rl_toolbar;
            // The toolbar is only checked for presence; it is not stored in the binding.
            if ((RelativeLayout) ViewFinder.findChild(R.id.rl_toolbar, view) != null) {
                missingId = R.id.rv_images;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(R.id.rv_images, view);
                if (recyclerView != null) {
                    missingId = R.id.tv_title;
                    AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChild(R.id.tv_title, view);
                    if (titleView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        ListHeaderBinding binding = new ListHeaderBinding(root, backButton, recyclerView, titleView);
                        this.binding = binding;
                        setContentView(root);
                        String textToolbar=  isVideo ? getString(R.string.videos) : getString(R.string.photos);

                        this.binding.titleText.setText(textToolbar);

                        // On a photo tap, Roku devices get castImageList and all other devices get
                        // castFromList, both starting at the tapped position; indexOf gives the
                        // first equal element's index, or -1 if the item is not in the list.
                        photoAdapter = new ItemListAdapter(new Function2() {
                            @Override
                            public Object invoke(Object o, Object o2) {
                                MediaItem clickMedia = (MediaItem) o;
                                List<MediaItem> listMedia = (List<MediaItem>) o2;
                                if (TvKind.isRoku(CastManager.getInstance().device)) {
                                    CastManager.getInstance().castImageList(ListImageByAlbumActivity.this, listMedia, listMedia.indexOf(clickMedia));
                                } else {
                                    CastManager.getInstance().castFromList(ListImageByAlbumActivity.this, listMedia, listMedia.indexOf(clickMedia));
                                }
                                return Unit.INSTANCE;
                            }

                        });
                        // Same flow as for photos, except that Roku devices get castVideoList.
                        videoAdapter = new VideoAdapter(new Function2() {
                            @Override
                            public Object invoke(Object o, Object o2) {
                                MediaItem clickMedia = (MediaItem) o;
                                List<MediaItem> listMedia = (List<MediaItem>) o2;
                                if (TvKind.isRoku(CastManager.getInstance().device)) {
                                    CastManager.getInstance().castVideoList(ListImageByAlbumActivity.this, listMedia, listMedia.indexOf(clickMedia));
                                } else {
                                    CastManager.getInstance().castFromList(ListImageByAlbumActivity.this, listMedia, listMedia.indexOf(clickMedia));
                                }

                                return Unit.INSTANCE;
                            }

                        });
                        this.binding.itemList.setLayoutManager(new GridLayoutManager(this, 3));
                        this.binding.itemList.hasFixedSize();
                        // Both adapters are built, but only the one matching isVideo is attached
                        // and filled.
                        if (isVideo) {
                            this.binding.itemList.setAdapter(videoAdapter);
                            if (videoAdapter != null) {
                                videoAdapter.submitList(mediaList);
                            }
                        } else {
                            this.binding.itemList.setAdapter(photoAdapter);
                            if (photoAdapter != null) {
                                photoAdapter.submitList(mediaList);
                            }
                        }
                        // The back icon gets PickerClickListener with this activity and the value
                        // 2 as given.
                        this.binding.iconImage.setOnClickListener(new PickerClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
