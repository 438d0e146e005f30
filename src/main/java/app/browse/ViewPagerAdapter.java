/*
 * Pages through MediaItem entries, showing one image per page. Each page inflates item_viewpager2,
 * whose root must be an AppCompatImageView. That single view fills both slots of TwoImagesBinding,
 * so leftImage and rightImage are the same view, and binding loads the item's uri into it with
 * Glide. Lists are diffed by id first, then by full equality.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.ixsavo.control.smart.toshibatv.R;

import of.TwoImagesBinding;

import model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerAdapter
        extends ListAdapter<MediaItem, ViewPagerAdapter.PagerViewHolder> {
    public ViewPagerAdapter() {
        super(new PagerDiffCallback());
    }

    @Override
    public PagerViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_viewpager2, viewGroup, false);

        // A null root stops here with a named exception, before the cast.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the layout's root is any other kind of view.
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate;
            // Both binding fields receive the same image view.
            TwoImagesBinding twoImageBinding = new TwoImagesBinding(appCompatImageView, appCompatImageView);
            return new PagerViewHolder(twoImageBinding);
        }
    }

    @Override
    public void onBindViewHolder(
            PagerViewHolder rightViewHolder,
            int i
    ) {
        Intrinsics.checkNotNullParameter(rightViewHolder, "holder");
        MediaItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        MediaItem mediaItem = item;
        // Glide takes the context from leftImage while the image goes into rightImage; both are
        // the same view.
        com.bumptech.glide.Glide.with(rightViewHolder.binding.leftImage.getContext())
                .load(mediaItem.uri)
                .into(rightViewHolder.binding.rightImage);
    }

    public static final class PagerDiffCallback extends DiffUtil.ItemCallback<MediaItem> {
        @Override
        public boolean areContentsTheSame(
                MediaItem mediaItem,
                MediaItem mediaItem2
        ) {
            return Intrinsics.areEqual(mediaItem, mediaItem2);
        }

        @Override
        public boolean areItemsTheSame(
                MediaItem oldItem,
                MediaItem newItem
        ) {
            // Equal ids mean the same page, and areContentsTheSame then decides whether it needs
            // rebinding.
            return oldItem.id == newItem.id;
        }
    }

    public final class PagerViewHolder extends RecyclerView.ViewHolder {
        public final TwoImagesBinding binding;

        public PagerViewHolder(TwoImagesBinding binding) {
            // The image view becomes the holder's itemView.
            super(binding.leftImage);
            this.binding = binding;
        }
    }
}
