/*
 * Click handler for a media card. On click it passes the bound MediaItem and the adapter's whole
 * current list to the adapter's clickListener, so the receiver gets the tapped item together with
 * the rest of the list.
 */
package app.browse;

import android.view.View;

import java.util.List;

import model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(itemListAdapter, "this$0");
        MediaItem mediaItem = this.item;
        Intrinsics.checkNotNull(mediaItem);

        // Read at click time, so this is the most recently submitted list, not the one present
        // when the card was bound.
        List<MediaItem> currentList = itemListAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        itemListAdapter.clickListener.invoke(mediaItem, currentList);
    }
}
