package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q;
import androidx.recyclerview.widget.v_2;

import com.ixsavo.control.smart.toshibatv.R;

import of.TwoImagesBinding;

import media.MediaItem;

import rj.i_2;

/**
 * Shows one media item per page, and each page is a single image view.
 */
public final class ViewPagerAdapter
        extends v_2<MediaItem, ViewPagerAdapter.PagerViewHolder> {
    public ViewPagerAdapter() {
        super(new PagerDiffCallback());
    }

    @Override
    public PagerViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        i_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_viewpager2, viewGroup, false);

        // The layout root must itself be an AppCompatImageView, or the cast below throws.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate;
            // The same view is passed twice, so leftImage and rightImage are one view.
            TwoImagesBinding twoImageBinding = new TwoImagesBinding(appCompatImageView, appCompatImageView);
            return new PagerViewHolder(twoImageBinding);
        }
    }

    @Override
    public void onBindViewHolder(
            PagerViewHolder rightViewHolder,
            int i
    ) {
        i_2.f(rightViewHolder, "holder");
        MediaItem item = c(i);
        i_2.e(item, "getItem(...)");
        MediaItem mediaItem = item;
        // The context comes from leftImage while the target is rightImage. Both are the same view,
        // as set up at creation.
        com.bumptech.glide.b_2.e(rightViewHolder.binding.leftImage.getContext())
                .j(mediaItem.path)
                .v(rightViewHolder.binding.rightImage);
    }

    public static final class PagerDiffCallback extends q.d_2<MediaItem> {
        @Override
        public boolean a(
                MediaItem mediaItem,
                MediaItem mediaItem2
        ) {
            return i_2.a(mediaItem, mediaItem2);
        }

        @Override
        public boolean b(
                MediaItem oldItem,
                MediaItem newItem
        ) {
            // Items are the same when their ids match with ==, whatever their other fields hold.
            return oldItem.id == newItem.id;
        }
    }

    public final class PagerViewHolder extends RecyclerView.d0_2 {
        public final TwoImagesBinding binding;

        public PagerViewHolder(TwoImagesBinding binding) {
            // leftImage is the item view that the list recycles.
            super(binding.leftImage);
            this.binding = binding;
        }
    }
}
