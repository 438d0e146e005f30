/*
 * Lists online videos passed in through the intent's "videos" extra and casts a tapped one to the
 * connected TV. Once the required views are found, the list is read from the intent and given to a
 * vertical adapter whose click callback branches on device kind. Roku resolves the video through
 * the API client and casts it in an asynchronous callback, Samsung only shows a toast, and any
 * other device plays the URL directly as MP4. Both cast paths first show the connect dialog when
 * no device is set or it is not connected. onResume registers this activity with the shared
 * CastManager.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cast.image.ActionClickListener;
import app.browse.WebVideoAdapter;
import app.cast.CastManager;
import app.cast.OnlineVideoCastCallback;

import com.ixsavo.control.smart.toshibatv.R;

import api.CastApi;

import java.util.ArrayList;

import base.BaseActivity;
import views.ViewFinder;

import of.ListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.MediaItem;
import model.OnlineVideoItem;

import api.ApiClientFactory;

public final class ListVideoOnlineActivity extends BaseActivity {
    public static final int defaultPosition = 0;
    public ListBinding binding;
    /**
     * Replaced in onCreate by the intent extra, which is null if the extra was not supplied.
     */
    public ArrayList<OnlineVideoItem> videos = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_list_video_online, null, false);
        // Id of the view reported when a required child is missing
        int missingId = R.id.iv_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewFinder.findChild(R.id.iv_back, view);
        if (backButton != null) {
            missingId = R.id.rl_toolbar;
            if ((RelativeLayout) ViewFinder.findChild(R.id.rl_toolbar, view) != null) {
                missingId = R.id.rv_videos;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(R.id.rv_videos, view);
                if (recyclerView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    ListBinding binding = new ListBinding(root, backButton, recyclerView);
                    this.binding = binding;
                    setContentView(root);
                    // The key "videos" must match the one used by whoever starts this activity.
                    videos = getIntent().getParcelableArrayListExtra("videos");
                    this.binding.iconImage.setOnClickListener(new ActionClickListener(this, 2));

                    WebVideoAdapter adapter = new WebVideoAdapter(new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            OnlineVideoItem video = (OnlineVideoItem) o;
                            // Roku branch: the URL is not cast directly but resolved through the
                            // API first.
                            if (TvKind.isRoku(CastManager.getInstance().device)) {
                                CastManager cast = CastManager.getInstance();
                                // If no device is set, or the device is not connected, the user is
                                // asked to connect and nothing is cast.
                                if (CastManager.getInstance().device == null || !cast.isDeviceConnected()) {
                                    cast.showConnectDialog();
                                } else {
                                    // If the factory returns null, the tap has no effect;
                                    // otherwise the resolve request with url, thumbnail and name
                                    // is queued, and OnlineVideoCastCallback handles the reply for
                                    // this activity and video.
                                    CastApi cast2 = ApiClientFactory.create();
                                    if (cast2 != null) {
                                        cast2.resolve(video.url, video.thumb, video.name).enqueue(new OnlineVideoCastCallback(ListVideoOnlineActivity.this, video));
                                    }
                                }
                            } else if (!TvKind.isSamsung(CastManager.getInstance().device)) {
                                CastManager cast = CastManager.getInstance();
                                ListVideoOnlineActivity activity = ListVideoOnlineActivity.this;
                                String url = video.url;
                                String name = video.name;
                                String thumb = video.thumb;
                                if (CastManager.getInstance().device == null || !cast.isDeviceConnected()) {
                                    cast.showConnectDialog();
                                } else {
                                    // Empties the CastManager's shared playlist before playing a
                                    // single URL; a null playlist is left as it is.
                                    ArrayList<MediaItem> playlist = cast.playlist;
                                    if (playlist != null) {
                                        playlist.clear();
                                    }
                                    // The MIME type is always video/mp4, whatever the URL points
                                    // to, and the title argument is fixed as "Video".
                                    cast.playMediaWithDialog(activity, url, "video/mp4", name, "Video", null, -1);
                                }
                            } else
                                Toast.makeText(ListVideoOnlineActivity.this, "Samsung TV does not support web casting", Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }
                    });
                    this.binding.itemList.setAdapter(adapter);
                    this.binding.itemList.setLayoutManager(new LinearLayoutManager(this));

                    // If the extra was absent, videos is null here and is submitted as is.
                    adapter.submitList(videos);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the CastManager's activity field to this screen each time it returns to the
        // foreground.
        CastManager.getInstance().activity = this;

    }

}
