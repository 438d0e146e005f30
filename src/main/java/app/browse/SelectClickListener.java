/*
 * Click handler that reports its gallery item to the adapter's onItemAction callback with true,
 * where DeselectClickListener passes false. The adapter and item are fixed when the listener is
 * built, and the callback is looked up on each click.
 */
package app.browse;

import android.view.View;

import kotlin.Unit;

import model.GalleryItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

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
        WebHistoryAdapter webHistoryAdapter = this.owner;
        GalleryItem galleryItem = this.item;
        // Both captured values are null-checked first, so a null adapter or item throws before the
        // callback is reached.
        Intrinsics.checkNotNullParameter(webHistoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(galleryItem, "$item");
        Function2<GalleryItem, Boolean, Unit> onItemAction
                = webHistoryAdapter.onItemAction;
        Boolean TRUE = Boolean.TRUE;
        onItemAction.invoke(galleryItem, TRUE);
    }
}
