/*
 * Shows a list of SonyApp entries as clickable channel icons in a RecyclerView. Submitted lists
 * are diffed by ItemDiffCallback. Each row is inflated from ItemChannelBinding, and binding loads
 * the entry's image into the icon with Glide. The icon's click is handled by a ListClickListener
 * built from this adapter and the row position.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import cast.remote.SonyAppLaunchAction;

import of.ItemChannelBinding;

import kotlin.Unit;

import images.SonyApp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends ListAdapter<SonyApp, ImageListAdapter.ImageViewHolder> {
    /**
     * This is declared as Function1 but assigned a SonyAppLaunchAction, so that callback type must be
     * assignable to Function1.
     */
    public final Function1<SonyApp, Unit> clickListener;

    public ImageListAdapter(SonyAppLaunchAction clickListener) {
        // The item callback lets a newly submitted list update only the rows that were added,
        // removed or changed.
        super(new ItemDiffCallback());
        this.clickListener = clickListener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is used for its context and as the layout parent of the inflated row.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ImageViewHolder(
                ItemChannelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        ItemChannelBinding binding = imageViewHolder.binding;
        // getItem reads from the list last submitted to the ListAdapter.
        SonyApp item = getItem(i);

        // A new load into the same view replaces any load still pending for it, so a recycled icon
        // does not end up with the previous entry's image.
        com.bumptech.glide.Glide.with(binding.channelIcon)
                .load(item.getImage())
                .into(binding.channelIcon);
        // The listener is replaced on every bind and carries the position at bind time, so a
        // recycled icon never keeps the previous row's listener.
        binding.channelIcon.setOnClickListener(new ListClickListener(this, i));
    }

    /**
     * areContentsTheSame compares whole entries and areItemsTheSame only their ids, so two entries
     * can match on areItemsTheSame but not on areContentsTheSame.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<SonyApp> {
        @Override
        public boolean areContentsTheSame(SonyApp oldApp, SonyApp newApp) {
            return Intrinsics.areEqual(oldApp, newApp);
        }

        @Override
        public boolean areItemsTheSame(SonyApp oldApp, SonyApp newApp) {
            // Entries with equal uri count as the same row, so an entry whose other fields change
            // but whose uri stays the same is rebound in place rather than removed and reinserted.
            return Intrinsics.areEqual(oldApp.getUri(), newApp.getUri());
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelBinding binding;

        public ImageViewHolder(ItemChannelBinding binding) {
            // The card root becomes the holder's itemView.
            super(binding.rootCard);
            this.binding = binding;
        }
    }
}
