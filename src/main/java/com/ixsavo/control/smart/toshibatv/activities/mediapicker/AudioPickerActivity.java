/*
 * Lists the device's audio files and sends a tapped one to the current cast target. onCreate
 * checks the layout's views and builds an AudioAdapter whose click callback does the casting. It
 * then starts the view model's audio load and observes its state LiveData; MediaStateHandler turns
 * those updates into adapter contents and the empty-text state. The view model comes from a
 * ViewModelLazy fed by three small provider lambdas over this activity. onResume points
 * CastManager's shared activity field back at this screen each time it returns to the front.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.R;

import app.browse.AudioAdapter;
import api.CastApi;
import base.BaseActivity;
import app.cast.AudioCastCallback;
import app.cast.CastManager;
import of.RecyclerListBinding;
import app.click.OnboardingClickListener;
import app.media.LoadAudiosAction;
import app.media.MediaViewModel;
import model.MediaItem;
import api.ApiClientFactory;
import util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import views.ViewFinder;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AudioPickerActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    public RecyclerListBinding binding;
    public AudioAdapter audioAdapter;
    /**
     * Resolved on the first getValue call from this activity's store, default factory and default
     * creation extras, each supplied by a provider lambda in this package; later calls return the
     * same MediaViewModel.
     */
    public final ViewModelLazy<MediaViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MediaViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    @Override
    public final void onResume() {
        super.onResume();

        // CastManager is one shared instance, so it holds whichever screen resumed last.
        CastManager.getInstance().activity = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_audio_picker, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
        if (ivBack != null) {
            id = R.id.rl_toolbar;
            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rl_toolbar, view) != null) {
                id = R.id.rv_audios;
                RecyclerView rvAudios = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_audios, view);
                if (rvAudios != null) {
                    id = R.id.tv_empty;
                    AppCompatTextView tvEmpty = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_empty, view);
                    if (tvEmpty != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        binding = new RecyclerListBinding(layout, ivBack, rvAudios, tvEmpty);
                        setContentView(layout);

                        // The callback receives the tapped item and the full list it came from;
                        // the item's index in that list is what CastManager and AudioCastCallback
                        // work with.
                        audioAdapter = new AudioAdapter(new Function2<MediaItem, List<MediaItem>, Unit>() {
                            @Override
                            public Unit invoke(MediaItem mediaItem, List<MediaItem> mediaItems) {
                                MediaItem clickMedia = mediaItem;
                                List<MediaItem> listMedia = mediaItems;

                                boolean connected = TvKind.isRoku(CastManager.getInstance().device);
                                AudioPickerActivity activity = AudioPickerActivity.this;
                                // connected is only TvKind's check on CastManager's device, not a
                                // connection test; the real test is the isDeviceConnected call
                                // below.
                                if (connected) {
                                    CastManager castManager = CastManager.getInstance();
                                    int index = listMedia.indexOf(clickMedia);
                                    // A null device or a dropped connection shows CastManager's
                                    // error instead of casting.
                                    if (CastManager.getInstance().device != null && castManager.isDeviceConnected()) {
                                        // Replace the cast playlist and send the chosen audio to the TV
                                        ArrayList playlist = castManager.playlist;
                                        // The playlist is cleared and refilled with the whole
                                        // list, so the index later given to AudioCastCallback
                                        // counts in the same order. Example: tapping the third of
                                        // five items sends index 2 with a five-item playlist.
                                        playlist.clear();
                                        playlist.addAll(listMedia);
                                        MediaItem media = listMedia.get(index);
                                        castManager.startMediaServer(media);
                                        // The URL is built from serverPort only after
                                        // startMediaServer has run for the chosen item, and it
                                        // passes through StringUtils.trimChars with "/;" before it
                                        // is sent.
                                        String url = StringUtils.trimChars(castManager.buildMediaUrl(castManager.serverPort), "/;");
                                        CastApi api = ApiClientFactory.create();
                                        // With no API client nothing is sent, although the
                                        // playlist and media server have already been set up;
                                        // otherwise the request is enqueued and its reply goes to
                                        // AudioCastCallback.
                                        if (api != null) {
                                            api.castAudio(url, media.title, "mp3", "null").enqueue(new AudioCastCallback(castManager, activity, index));
                                        }
                                    } else {
                                        castManager.showError();
                                    }
                                } else {
                                    // Other targets get the whole list and the tapped index
                                    // through castFromList instead.
                                    CastManager.getInstance().castFromList(activity, listMedia, listMedia.indexOf(clickMedia));
                                }
                                return Unit.INSTANCE;
                            }
                        });

                        // Start loading the device audios in the view model's scope
                        MediaViewModel mediaViewModel = viewModel.getValue();
                        // The load runs asynchronously in the view model's scope, tied to the view
                        // model rather than to this activity; its result arrives only through
                        // state.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mediaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAudiosAction(mediaViewModel, null));

                        LiveData state = viewModel.getValue().state;
                        // audioAdapter is already assigned at this point, which MediaStateHandler
                        // relies on when it fills the list.
                        MediaStateHandler stateHandler = new MediaStateHandler(this);
                        // With this activity as lifecycle owner, updates arrive only while it is
                        // started, and a value set before observation began is still delivered.
                        state.observe(this, new ObserverAdapter(stateHandler));

                        binding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        binding.itemList.hasFixedSize();
                        binding.itemList.setAdapter(audioAdapter);

                        binding.iconView.setOnClickListener(new OnboardingClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup returned null; id names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
