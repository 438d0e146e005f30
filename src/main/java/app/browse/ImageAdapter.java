/*
 * Shows CastImage entries as channel icons, each loaded from its url with Glide. Rows are built
 * from ItemChannelBinding, and lists are diffed by ImageDiffCallback. A click on an icon passes
 * the bound CastImage to onImageClick through ImageClickListener.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import of.ItemChannelBinding;

import cast.remote.FireTvAppLaunchAction;

import com.bumptech.glide.Glide;

import images.CastImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends ListAdapter<CastImage, ImageAdapter.ImageViewHolder> {
    /**
     * Set from a FireTvAppLaunchAction, which this field's type requires to be a Function1 taking
     * a CastImage.
     */
    public final Function1<CastImage, Unit> onImageClick;

    public ImageAdapter(FireTvAppLaunchAction onImageClick) {
        super(new ImageDiffCallback());
        this.onImageClick = onImageClick;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemChannelBinding binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ImageViewHolder(binding);
    }

    public void onBindViewHolder(ImageViewHolder holder, int i2) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemChannelBinding binding = holder.binding;
        String url = ((CastImage) getItem(i2)).getUrl();
        AppCompatImageView channelIcon = binding.channelIcon;
        // Glide.with(view) ties the request to the lifecycle of the view's host, and into cancels
        // any earlier load on the same ImageView when a row is reused.
        Glide.with(channelIcon).load(url).into(binding.channelIcon);
        // The listener keeps the item bound here, so a row moved without a rebind still reports
        // the image it shows.
        binding.channelIcon.setOnClickListener(new ImageClickListener(this, getItem(i2)));
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelBinding binding;

        public ImageViewHolder(ItemChannelBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }

    /**
     * Items match when their ids are equal under null-safe equals rather than ==, and contents
     * match by CastImage equality.
     */
    public static final class ImageDiffCallback extends DiffUtil.ItemCallback<CastImage> {
        @Override
        public boolean areContentsTheSame(CastImage oldItem, CastImage newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(CastImage oldItem, CastImage newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}
