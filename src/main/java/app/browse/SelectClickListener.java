package app.browse;

import android.view.View;

import ej.k_2;

import media.GalleryItem;

import qj.p_2;

import rj.i_2;

/**
 * Reports its item to the owner's onItemAction with TRUE. DeselectClickListener makes the same
 * call with FALSE, so the flag is the only difference.
 */
public final class SelectClickListener implements View.OnClickListener {

    public final WebHistoryAdapter owner;
    public final GalleryItem item;

    public SelectClickListener(
            final WebHistoryAdapter webHistoryAdapter,
            final GalleryItem galleryItem
    ) {
        super();
        this.owner = webHistoryAdapter;
        this.item = galleryItem;
    }

    @Override
    public final void onClick(final View view) {
        // The callback is fetched from the owner at click time, not when the listener was created.
        WebHistoryAdapter webHistoryAdapter = this.owner;
        GalleryItem galleryItem = this.item;
        i_2.f(webHistoryAdapter, "this$0");
        i_2.f(galleryItem, "$item");
        p_2<GalleryItem, Boolean, k_2> onItemAction
                = webHistoryAdapter.onItemAction;
        Boolean TRUE = Boolean.TRUE;
        onItemAction.m(galleryItem, TRUE);
    }
}
