/*
 * Type 0 is a "next" button on CastControlVideoActivity. It steps through the static mediaQueue
 * and wraps to the first item after the last. Each step updates the thumbnail adapter's selection
 * and casts the new item: at once on a Roku, otherwise after 500 ms. It then sets currentIndex,
 * loads the item's image into the preview with Glide, and scrolls the list to it. The other type
 * builds a plain-text share of the app's store link.
 */
package cast.image;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.device.TvKind;
import androidx.fragment.app.Fragment;

import app.browse.CastImageAdapter;
import app.cast.CastManager;
import app.click.PostActionRunnable;

import cast.remote.SettingsFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import of.PlayerListBinding;

import java.util.ArrayList;

import model.MediaItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 0 advances the video queue of CastControlVideoActivity. Any other type shares the app from
 * a SettingsFragment.
 */
public class VideoNavClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: {
                CastControlVideoActivity activity = (CastControlVideoActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Wrap around to the first item when the last one is playing
                boolean z = false;
                ArrayList<MediaItem> queue = CastControlVideoActivity.mediaQueue;
                if (queue != null) {
                    int size = queue.size();
                    // Compares against the last index. For example, with 5 items and currentIndex
                    // 4 the click wraps to item 0, while currentIndex 2 moves to 3. An empty queue
                    // gives -1 here.
                    if (activity.currentIndex == size - 1) {
                        z = true;
                    }
                }
                if (z) {
                    CastImageAdapter castImageAdapter = activity.thumbnailAdapter;
                    if (castImageAdapter != null) {
                        castImageAdapter.setSelectedPosition(0);
                    }
                    if (CastControlVideoActivity.mediaQueue == null) {
                        return;
                    }
                    // On a Roku the first item is cast at once. Otherwise a
                    // runnable is posted to the main looper to run 500 ms later.
                    if (TvKind.isRoku(CastManager.getInstance().device)) {
                        CastManager instance = CastManager.getInstance();
                        ArrayList<MediaItem> items = CastControlVideoActivity.mediaQueue;
                        Intrinsics.checkNotNull(items);
                        instance.castVideo(activity, items.get(0));
                    } else {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new CastFirstVideoRunnable(activity), 500L);
                    }
                    // The index is set right away, before the delayed cast has run.
                    activity.currentIndex = 0;
                    PlayerListBinding binding = activity.binding;
                    if (binding != null) {
                        RequestManager requestManager = Glide.with(binding.iconEight);
                        ArrayList<MediaItem> items = CastControlVideoActivity.mediaQueue;
                        Intrinsics.checkNotNull(items);
                        // Loads the current item's uri into the iconEight preview.
                        RequestBuilder<Drawable> request = requestManager.load(items.get(activity.currentIndex).uri);
                        binding = activity.binding;
                        if (binding != null) {
                            request.into(binding.iconEight);
                            binding = activity.binding;
                            if (binding != null) {
                                // Scrolls the list so the newly current item is visible.
                                binding.itemList.scrollToPosition(activity.currentIndex);
                                return;
                            }
                        }
                    }
                    // Reached only if binding is null at one of the three reads above. By then the
                    // index and the cast have already been updated.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CastImageAdapter castImageAdapter2 = activity.thumbnailAdapter;
                if (castImageAdapter2 != null) {
                    castImageAdapter2.setSelectedPosition(activity.currentIndex + 1);
                }
                // If the queue is null, the adapter selection has already moved but currentIndex
                // stays unchanged.
                if (CastControlVideoActivity.mediaQueue == null) {
                    return;
                }
                if (TvKind.isRoku(CastManager.getInstance().device)) {
                    CastManager instance2 = CastManager.getInstance();
                    ArrayList<MediaItem> items = CastControlVideoActivity.mediaQueue;
                    Intrinsics.checkNotNull(items);
                    // The next item is safe to read here because the last-item case was handled
                    // above.
                    instance2.castVideo(activity, items.get(activity.currentIndex + 1));
                } else {
                    // The runnable runs 500 ms later, after currentIndex has been incremented
                    // below.
                    new Handler(Looper.getMainLooper()).postDelayed(new PostActionRunnable(activity, 1), 500L);
                }
                activity.currentIndex++;
                PlayerListBinding binding = activity.binding;
                if (binding != null) {
                    RequestManager requestManager = Glide.with(binding.iconEight);
                    ArrayList<MediaItem> items = CastControlVideoActivity.mediaQueue;
                    Intrinsics.checkNotNull(items);
                    RequestBuilder<Drawable> request = requestManager.load(items.get(activity.currentIndex).uri);
                    binding = activity.binding;
                    if (binding != null) {
                        request.into(binding.iconEight);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.itemList.scrollToPosition(activity.currentIndex);
                            return;
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                Fragment fragment = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the app name, " App: ", and a Play Store details URL built
                // from this package name.
                intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
                intent.setType("text/plain");
                // Started without a chooser. If no app handles ACTION_SEND, startActivity throws
                // ActivityNotFoundException.
                fragment.startActivity(intent);
                return;
            }
        }
    }

    public VideoNavClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
