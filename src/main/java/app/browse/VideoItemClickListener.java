/*
 * Card click listener that sends its bound media item, together with the adapter's current list,
 * to the adapter's onItemAction callback.
 */
package app.browse;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;

public final class VideoItemClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final MediaItem item;

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        MediaItem item = this.item;
        // A null item throws NullPointerException here instead of reaching the callback.
        Intrinsics.checkNotNull(item);
        // The list is read at click time, so it reflects the latest submitted list, which may
        // differ from the list present when the card was bound.
        List<MediaItem> imageList = adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(imageList, "getCurrentList(...)");
        adapter.onItemAction.invoke(item, imageList);
    }

    public VideoItemClickListener(VideoAdapter videoAdapter, MediaItem imageItem) {

        this.adapter = videoAdapter;
        this.item = imageItem;
    }
}
