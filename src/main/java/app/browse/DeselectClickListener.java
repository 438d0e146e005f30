/*
 * Click handler that reports its gallery item to the adapter's onItemAction callback with false,
 * where SelectClickListener passes true. The adapter and item are fixed when the listener is
 * built, and the callback is looked up on each click.
 */
package app.browse;

import android.view.View;

import kotlin.Unit;

import model.GalleryItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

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
        // Both captured values are null-checked first, so a null adapter or item throws before the
        // callback is reached.
        Intrinsics.checkNotNullParameter(webHistoryAdapter, "this$0");
        GalleryItem webItem = item;
        Intrinsics.checkNotNullParameter(webItem, "$item");
        Function2<GalleryItem, Boolean, Unit> onItemAction
                = webHistoryAdapter.onItemAction;
        Boolean FALSE = Boolean.FALSE;
        onItemAction.invoke(webItem, FALSE);
    }
}
