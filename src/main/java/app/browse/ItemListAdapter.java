/*
 * Shows MediaItem entries as image cards in a RecyclerView. Submitted lists are diffed by
 * ItemDiffCallback. Each bind loads the item's uri into the card image with Glide and attaches an
 * ItemClickListener. On a tap, that listener passes the item and the current list to
 * clickListener.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import of.ImageItemBinding;

import kotlin.Unit;

import java.util.List;

import model.MediaItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The holder type is the base ViewHolder, so binding has to cast. onCreateViewHolder only ever returns
 * ItemViewHolder.
 */
public final class ItemListAdapter extends ListAdapter<MediaItem, RecyclerView.ViewHolder> {
    /**
     * Called with the tapped item first and the full current list second.
     */
    public final Function2<MediaItem, List<MediaItem>, Unit> clickListener;

    public ItemListAdapter(Function2<? super MediaItem, ? super List<MediaItem>, Unit> clickListener) {
        super(new ItemDiffCallback());
        // The raw cast drops the wildcard bounds without a check. A function that accepts
        // supertypes of MediaItem and List<MediaItem> also accepts those exact types.
        this.clickListener = (Function2<MediaItem, List<MediaItem>, Unit>) (Function2) clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ItemViewHolder(
                ImageItemBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // getItem reads from the list last submitted to the ListAdapter.
        MediaItem item = getItem(i);
        MediaItem media = item;
        ImageItemBinding binding = ((ItemViewHolder) viewHolder).binding;
        com.bumptech.glide.Glide.with(binding.imageView)
                .load(media.uri)
                .into(binding.imageView);

        // The listener captures the item rather than the position, so a tap reports the bound item
        // even if rows shift before it is rebound.
        ItemClickListener onClick = new ItemClickListener(this, media);
        binding.cardRoot.setOnClickListener(onClick);
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<MediaItem> {
        @Override
        public boolean areContentsTheSame(MediaItem mediaItem, MediaItem mediaItem2) {
            return Intrinsics.areEqual(mediaItem, mediaItem2);
        }

        @Override
        public boolean areItemsTheSame(MediaItem mediaItem, MediaItem mediaItem2) {
            // Ids are compared with ==, and the other fields are left to areContentsTheSame.
            return mediaItem.id == mediaItem2.id;
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageItemBinding binding;

        public ItemViewHolder(ImageItemBinding binding) {
            // The card root becomes the holder's itemView.
            super(binding.cardRoot);
            this.binding = binding;
        }
    }
}
