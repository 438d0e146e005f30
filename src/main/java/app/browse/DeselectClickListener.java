package app.browse;

import android.view.View;

import ej.k_2;

import media.GalleryItem;

import qj.p_2;

import rj.i_2;

/**
 * Counterpart of SelectClickListener: it passes the same item to onItemAction, but with FALSE
 * instead of TRUE.
 */
public final class DeselectClickListener
        implements View.OnClickListener {

    public final WebHistoryAdapter owner;
    public final GalleryItem item;

    public DeselectClickListener(
            final WebHistoryAdapter webHistoryAdapter,
            final GalleryItem galleryItem
    ) {
        super();
        this.owner = webHistoryAdapter;
        this.item = galleryItem;
    }

    @Override
    public final void onClick(final View view) {
        WebHistoryAdapter webHistoryAdapter = this.owner;
        i_2.f(webHistoryAdapter, "this$0");
        GalleryItem webItem = item;
        i_2.f(webItem, "$item");
        p_2<GalleryItem, Boolean, k_2> onItemAction
                = webHistoryAdapter.onItemAction;
        Boolean FALSE = Boolean.FALSE;
        onItemAction.m(webItem, FALSE);
    }
}
