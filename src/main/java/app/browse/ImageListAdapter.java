package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q;
import androidx.recyclerview.widget.v_2;

import callbacks.ImageClickCallback;

import of.ItemChannelBinding;

import ej.k_2;

import images.ImageEntry;

import qj.l_2;

import rj.i_2;

/**
 * Binds image entries to card rows. Every bind attaches a new click listener built from the
 * adapter and the row position.
 */
public final class ImageListAdapter extends v_2<ImageEntry, ImageListAdapter.ImageViewHolder> {
    /**
     * This is declared as l_2 but assigned an ImageClickCallback, so that callback type must be
     * assignable to l_2.
     */
    public final l_2<ImageEntry, k_2> clickListener;

    public ImageListAdapter(ImageClickCallback clickListener) {
        super(new ItemDiffCallback());
        this.clickListener = clickListener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        i_2.f(viewGroup, "parent");
        return new ImageViewHolder(
                ItemChannelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        i_2.f(imageViewHolder, "holder");
        ItemChannelBinding binding = imageViewHolder.binding;
        ImageEntry item = c(i);

        com.bumptech.glide.b_2.f(binding.channelIcon)
                .k(item.getImage())
                .v(binding.channelIcon);
        // The listener captures the position at bind time, not the entry itself.
        binding.channelIcon.setOnClickListener(new ListClickListener(this, i));
    }

    /**
     * a compares whole entries and b compares only their ids, so two entries can match on b but
     * not on a.
     */
    public static final class ItemDiffCallback extends q.d_2<ImageEntry> {
        @Override
        public boolean a(ImageEntry imageEntry, ImageEntry imageEntry2) {
            return i_2.a(imageEntry, imageEntry2);
        }

        @Override
        public boolean b(ImageEntry imageEntry, ImageEntry imageEntry2) {
            return i_2.a(imageEntry.getId(), imageEntry2.getId());
        }
    }

    public final class ImageViewHolder extends RecyclerView.d0_2 {
        public final ItemChannelBinding binding;

        public ImageViewHolder(ItemChannelBinding binding) {
            // The card root becomes the holder's item view.
            super(binding.rootCard);
            this.binding = binding;
        }
    }
}
