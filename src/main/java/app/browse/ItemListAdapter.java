package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q;
import androidx.recyclerview.widget.v_2;

import of.ImageItemBinding;

import ej.k_2;

import java.util.List;

import media.MediaItem;

import qj.p_2;

import rj.i_2;

/**
 * The holder type is the base d0_2, so binding has to cast. onCreateViewHolder only ever returns
 * ItemViewHolder.
 */
public final class ItemListAdapter extends v_2<MediaItem, RecyclerView.d0_2> {
    public final p_2<MediaItem, List<MediaItem>, k_2> clickListener;

    public ItemListAdapter(p_2<? super MediaItem, ? super List<MediaItem>, k_2> clickListener) {
        super(new ItemDiffCallback());
        // The raw cast only drops the wildcards. The callback is still only given MediaItem and
        // List<MediaItem> arguments.
        this.clickListener = (p_2<MediaItem, List<MediaItem>, k_2>) (p_2) clickListener;
    }

    @Override
    public RecyclerView.d0_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        i_2.f(viewGroup, "parent");
        return new ItemViewHolder(
                ImageItemBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup));
    }

    @Override
    public void onBindViewHolder(RecyclerView.d0_2 viewHolder, int i) {
        i_2.f(viewHolder, "holder");
        MediaItem item = c(i);
        MediaItem media = item;
        // This cast holds for every view type, since only ItemViewHolder is ever created.
        ImageItemBinding binding = ((ItemViewHolder) viewHolder).binding;
        com.bumptech.glide.b_2.f(binding.imageView)
                .j(media.path)
                .v(binding.imageView);

        // The listener captures the item itself rather than its position.
        ItemClickListener onClick = new ItemClickListener(this, media);
        binding.cardRoot.setOnClickListener(onClick);
    }

    public static final class ItemDiffCallback extends q.d_2<MediaItem> {
        @Override
        public boolean a(MediaItem mediaItem, MediaItem mediaItem2) {
            return i_2.a(mediaItem, mediaItem2);
        }

        @Override
        public boolean b(MediaItem mediaItem, MediaItem mediaItem2) {
            // Ids are compared with ==, and the other fields are left to a.
            return mediaItem.id == mediaItem2.id;
        }
    }

    public final class ItemViewHolder extends RecyclerView.d0_2 {
        public final ImageItemBinding binding;

        public ItemViewHolder(ImageItemBinding binding) {
            super(binding.cardRoot);
            this.binding = binding;
        }
    }
}
