/*
 * Shows the images of the shared static mediaQueue in a full-size pager with a horizontal
 * thumbnail strip, and casts whichever page the user moves to. onCreate inflates the layout,
 * checks every required view, then gives both adapters the same mediaQueue list, so that list must
 * be filled before this activity starts. A thumbnail tap only moves the pager. The pager's
 * page-change callback then does the casting, moves the thumbnail highlight and records
 * currentUri. startPosition starts as the launching intent's "position" extra and then holds the
 * last page seen, so reselecting that page casts nothing.
 */
package com.ixsavo.control.smart.toshibatv.activities.castcontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsavo.control.smart.toshibatv.R;

import app.browse.CastImageAdapter;
import app.browse.ViewPagerAdapter;
import base.BaseActivity;
import app.cast.CastManager;
import of.PagerBinding;
import cast.image.DelayedPageRunnable;
import app.click.ActionClickListener;
import app.click.BackClickListener;
import app.click.ControlClickListener;
import app.click.ControlsClickListener;
import model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import views.ViewFinder;

public final class CastControlsImageActivity extends BaseActivity {
    public PagerBinding binding;
    public CastImageAdapter thumbnailAdapter;
    /**
     * Uri of the page being shown, or null when no valid item is selected; set first from the
     * start index and then from each newly selected page.
     */
    public Uri currentUri;
    /**
     * -1 means no page was chosen; onPageSelected overwrites it with every selected page, so after
     * launch it tracks the last page seen, not only the first.
     */
    public int startPosition = -1;
    public ProgressDialog progressDialog;
    /**
     * Shared by every instance and handed to both adapters, and the page callback indexes it
     * directly; an index into it must stay valid while this screen shows it.
     */
    public static ArrayList<MediaItem> mediaQueue = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; once every view is found, the root is cast to
        // ConstraintLayout, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_cast_controls_image, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.guideline;
        if ((Guideline) ViewFinder.findChildViewById(R.id.guideline, view) != null) {
            id = R.id.guideline2;
            if ((Guideline) ViewFinder.findChildViewById(R.id.guideline2, view) != null) {
                id = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
                if (ivBack != null) {
                    id = R.id.iv_next_cast;
                    AppCompatImageView ivNextCast = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_next_cast, view);
                    if (ivNextCast != null) {
                        id = R.id.iv_play_pause;
                        AppCompatImageView ivPlayPause = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_play_pause, view);
                        if (ivPlayPause != null) {
                            id = R.id.iv_prev_cast;
                            AppCompatImageView ivPrevCast = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_prev_cast, view);
                            if (ivPrevCast != null) {
                                id = R.id.iv_rotate;
                                AppCompatImageView ivRotate = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_rotate, view);
                                if (ivRotate != null) {
                                    id = R.id.ln_button;
                                    if ((RelativeLayout) ViewFinder.findChildViewById(R.id.ln_button, view) != null) {
                                        id = R.id.rl_toolbar;
                                        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rl_toolbar, view) != null) {
                                            id = R.id.rv_queue;
                                            RecyclerView rvQueue = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_queue, view);
                                            if (rvQueue != null) {
                                                id = R.id.vpImage;
                                                ViewPager2 vpImage = (ViewPager2) ViewFinder.findChildViewById(R.id.vpImage, view);
                                                if (vpImage != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    binding = new PagerBinding(layout, ivBack, ivNextCast, ivPlayPause,
                                                            ivPrevCast, ivRotate, rvQueue, vpImage);
                                                    setContentView(layout);
                                                    // This ActionClickListener is the cast.image class,
                                                    // not the app.click one imported for iconThree
                                                    // below.
                                                    View.OnClickListener callBack = new cast.image.ActionClickListener(this, 1);
                                                    binding.iconOne.setOnClickListener(callBack);

                                                    Intent intent = getIntent();
                                                    // A missing intent or extra gives -1. Example:
                                                    // launched with position 3, startPosition is 3 and
                                                    // currentUri becomes the uri of mediaQueue item 3.
                                                    startPosition = intent != null ? intent.getIntExtra("position", -1) : -1;
                                                    MediaItem startItem;
                                                    // A position outside mediaQueue (an emptied
                                                    // queue) preselects nothing either.
                                                    currentUri = mediaQueue != null && startPosition >= 0 && startPosition < mediaQueue.size()
                                                            && (startItem = mediaQueue.get(startPosition)) != null ? startItem.uri : null;

                                                    // The thumbnail adapter calls this with a tapped
                                                    // index. It only moves the pager; the casting then
                                                    // happens in onPageSelected below, so a tap and a
                                                    // swipe take the same path.
                                                    Function1 selectCallback = new Function1<Integer, Unit>() {
                                                        @Override
                                                        public Unit invoke(Integer integer) {
                                                            int index = integer;
                                                            binding.pager.setCurrentItem(index);
                                                            return Unit.INSTANCE;
                                                        }
                                                    };


                                                    thumbnailAdapter = new CastImageAdapter(false, startPosition, selectCallback);
                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                                                    binding.itemList.setLayoutManager(layoutManager);
                                                    binding.itemList.setAdapter(thumbnailAdapter);
                                                    if (thumbnailAdapter != null)
                                                        thumbnailAdapter.submitList(mediaQueue);


                                                    ViewPagerAdapter pagerAdapter = new ViewPagerAdapter();
                                                    binding.pager.setAdapter(pagerAdapter);

                                                    // The pager shows the same list as the strip, so
                                                    // page n and thumbnail n are the same MediaItem.
                                                    pagerAdapter.submitList(mediaQueue);

                                                    // Cast the newly shown page and keep the thumbnail strip in sync
                                                    binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                                        @Override
                                                        public void onPageSelected(int position) {
                                                            if (mediaQueue != null) {
                                                                // Only a page different from the last one seen is
                                                                // cast. Example: opened at 2, a selection of page 2
                                                                // casts nothing; swiping to 3 casts item 3, and 3 is
                                                                // then stored for the next comparison.
                                                                if (startPosition != position) {
                                                                    // When TvKind's check on CastManager's current
                                                                    // device passes, the image is cast at once;
                                                                    // otherwise a DelayedPageRunnable for this position
                                                                    // is posted to run 300 ms later on the main looper.
                                                                    if (TvKind.isRoku(CastManager.getInstance().device)) {
                                                                        CastManager.getInstance().castImage(CastControlsImageActivity.this, mediaQueue.get(position));
                                                                    } else {
                                                                        Handler handler = new Handler(Looper.getMainLooper());
                                                                        handler.postDelayed(new DelayedPageRunnable(CastControlsImageActivity.this, position), 300);

                                                                    }
                                                                    if (thumbnailAdapter != null) {
                                                                        thumbnailAdapter.setSelectedPosition(position);
                                                                    }
                                                                    binding.itemList.scrollToPosition(position);
                                                                    MediaItem item;
                                                                    // Looked up again by position, so currentUri matches
                                                                    // the page just cast.
                                                                    currentUri = (item = mediaQueue.get(position)) != null ? item.uri : null;
                                                                }
                                                                // Stored for every page, repeated or not, so the
                                                                // next comparison is made against the page now
                                                                // shown.
                                                                startPosition = position;
                                                                binding.itemList.scrollToPosition(position);
                                                            }

                                                        }
                                                    });


                                                    // This runs after the callback is registered, and
                                                    // any onPageSelected it causes reports startPosition
                                                    // itself, so the start page is not cast from here.
                                                    // With -1 the pager stays on the page the adapter
                                                    // gives it.
                                                    if (startPosition >= 0) {
                                                        binding.pager.setCurrentItem(startPosition);
                                                    }

                                                    // The remaining icons get app.click listeners, each
                                                    // built with this activity and the code 2.
                                                    binding.iconTwo.setOnClickListener(new BackClickListener(this, 2));
                                                    binding.iconThree.setOnClickListener(new ActionClickListener(this, 2));
                                                    binding.iconFive.setOnClickListener(new ControlClickListener(this, 2));
                                                    binding.iconFour.setOnClickListener(new ControlsClickListener(this, 2));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id then names that view, and the
        // exception ends onCreate before any listener is set.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
