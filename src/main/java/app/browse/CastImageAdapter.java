/*
 * Shows media items as an image strip, loading each item's uri with Glide and highlighting the row
 * at selectedPosition. When showDuration is set, each item's duration is also shown over its
 * image. A click reports the row's bound position to onImageClick through CastImageClickListener.
 * setSelectedPosition moves the highlight by rebinding every row, and lists are diffed by
 * CastImageDiffCallback.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import of.FrameTextBinding;

import com.bumptech.glide.Glide;
import com.ixsavo.control.smart.toshibatv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.MediaItem;

import views.ViewFinder;

public final class CastImageAdapter extends ListAdapter<MediaItem, CastImageAdapter.CastImageViewHolder> {
    public final boolean showDuration;
    public int selectedPosition;
    public final Function1<Integer, Unit> onImageClick;

    public CastImageAdapter(boolean showDuration, int selectedPosition, Function1<? super Integer, Unit> onImageClick) {
        super(new CastImageDiffCallback());
        this.showDuration = showDuration;
        this.selectedPosition = selectedPosition;
        this.onImageClick = (Function1<Integer, Unit>) onImageClick;
    }

    @Override
    public CastImageViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_image, parent, false);
        FrameLayout frameLayout = (FrameLayout) view;
        int i4 = R.id.ivImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(i4, view);
        if (appCompatImageView != null) {
            i4 = R.id.tv_duration;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(i4, view);
            if (appCompatTextView != null) {
                // The inflated FrameLayout fills both frame slots of the binding. leftFrame
                // becomes the row's itemView and takes the click, and rightFrame takes the
                // highlight background.
                FrameTextBinding binding = new FrameTextBinding(frameLayout, frameLayout, appCompatImageView, appCompatTextView);
                return new CastImageViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(i4);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onBindViewHolder(CastImageViewHolder holder, int i2) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both branches set the background, so a recycled row that was highlighted loses it; color
        // 0 is fully transparent. Example: with selectedPosition 2, row 2 gets bg_image and rows
        // 0, 1 and 3 are cleared.
        if (i2 == this.selectedPosition) {
            holder.binding.rightFrame.setBackgroundResource(R.drawable.bg_image);
        } else {
            holder.binding.rightFrame.setBackgroundColor(0);
        }

        // showDuration is fixed per adapter, so when it is false every row's label keeps the
        // visibility set in the layout.
        if (this.showDuration) {
            View durationView = holder.binding.labelText;
            Intrinsics.checkNotNullExpressionValue(durationView, "tvDuration");
            durationView.setVisibility(View.VISIBLE);
            String duration = ((MediaItem) getItem(i2)).duration;
            holder.binding.labelText.setText(duration);
        }

        // Glide's into on an ImageView cancels any earlier load for that view, so a reused row
        // does not end up showing the previous item's image.
        Glide.with(holder.binding.leftFrame.getContext()).load(((MediaItem) getItem(i2)).uri).into(holder.binding.iconImage);
        holder.binding.leftFrame.setOnClickListener(new CastImageClickListener(this, i2));
    }

    public final class CastImageViewHolder extends RecyclerView.ViewHolder {

        public final FrameTextBinding binding;

        public CastImageViewHolder(FrameTextBinding binding) {
            super(binding.leftFrame);
            this.binding = binding;
        }

    }

    /**
     * notifyDataSetChanged rebinds all rows, which both clears the old highlight and draws the new
     * one. Example: calling this with 5 while 2 was selected repaints rows 2 and 5 along with the
     * rest.
     */
    public final void setSelectedPosition(int i2) {
        this.selectedPosition = i2;
        notifyDataSetChanged();
    }

    public static final class CastImageDiffCallback extends DiffUtil.ItemCallback<MediaItem> {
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
