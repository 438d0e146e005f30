/*
 * Lists audio media items in a RecyclerView, each row showing a title and a duration string. Lists
 * are diffed by AudioDiffCallback, and onCreateViewHolder inflates rv_item_audio into a
 * ConstraintTextBinding. onBindViewHolder fills the texts and gives the row an ActionClickListener
 * of kind 0. On click, that listener calls onAudioClick with the row's item and the adapter's
 * whole current list.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import of.ConstraintTextBinding;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.MediaItem;

import views.ViewFinder;

public final class AudioAdapter extends ListAdapter<MediaItem, AudioAdapter.AudioViewHolder> {
    /**
     * Receives the clicked item first and the adapter's current list second.
     */
    public final Function2<MediaItem, List<MediaItem>, Unit> onAudioClick;

    public AudioAdapter(Function2<? super MediaItem, ? super List<MediaItem>, Unit> onAudioClick) {
        super(new AudioDiffCallback());
        this.onAudioClick = (Function2<MediaItem, List<MediaItem>, Unit>) onAudioClick;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_audio, parent, false);
        int i4 = R.id.iv_audio;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(i4, inflate);
        if (appCompatImageView != null) {
            i4 = R.id.tv_duration;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(i4, inflate);
            if (appCompatTextView != null) {
                i4 = R.id.tv_name;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(i4, inflate);
                if (appCompatTextView2 != null) {
                    ConstraintTextBinding frameTextBinding = new ConstraintTextBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2);
                    return new AudioViewHolder(frameTextBinding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i4);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    public void onBindViewHolder(AudioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MediaItem audioItem = getItem(position);
        ConstraintTextBinding binding = holder.binding;
        // The duration string is shown exactly as the item holds it; firstText carries the
        // duration and secondText the title.
        binding.firstText.setText(audioItem.duration);
        binding.secondText.setText(audioItem.title);
        // Kind 0 makes the listener treat this adapter as its target and the item as its extra.
        // Each bind sets a new listener, replacing the one a recycled row had.
        ActionClickListener listener = new ActionClickListener(0, this, audioItem);
        binding.rootLayout.setOnClickListener(listener);
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintTextBinding binding;

        public AudioViewHolder(ConstraintTextBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

    }

    /**
     * The same-item test compares ids with ==, while the same-contents test relies on MediaItem
     * equality through the null-safe Intrinsics.areEqual.
     */
    public static final class AudioDiffCallback extends DiffUtil.ItemCallback<MediaItem> {
        @Override
        public boolean areContentsTheSame(MediaItem oldItem, MediaItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(MediaItem oldItem, MediaItem newItem) {
            return oldItem.id == newItem.id;
        }
    }
}
