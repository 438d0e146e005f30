package app.browse;

import android.view.View;

import java.util.List;

import media.MediaItem;

import rj.i_2;

/**
 * Passes the bound item and the adapter's list, read at click time, to the adapter's click
 * callback.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final ItemListAdapter adapter;

    public final MediaItem item;

    public ItemClickListener(
            ItemListAdapter itemListAdapter,
            MediaItem mediaItem
    ) {
        this.adapter = itemListAdapter;
        this.item = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter itemListAdapter = this.adapter;
        i_2.f(itemListAdapter, "this$0");
        MediaItem mediaItem = this.item;
        i_2.c(mediaItem);

        // This list is read when the click happens, not when the row was bound.
        List<MediaItem> currentList = itemListAdapter.i.f;
        i_2.e(currentList, "getCurrentList(...)");
        itemListAdapter.clickListener.m(mediaItem, currentList);
    }
}
