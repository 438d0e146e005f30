/*
 * Captures everything needed to cast one media item and forwards it to
 * CastManager.playMediaWithDialog when run. The fixed "Cast to TV" label goes along with it, so
 * the call can be handed off as a Runnable.
 */
package app.cast;

import android.content.Context;

import base.BaseActivity;
import model.MediaItem;

import java.util.ArrayList;

public final class CastToTvRunnable implements Runnable {
    public final CastManager manager;
    public final Context context;
    public final String url;
    public final MediaItem item;
    public final ArrayList items;
    public final int position;

    @Override
    public final void run() {
        CastManager castManager = this.manager;
        Context context = this.context;
        String url = this.url;
        MediaItem mediaItem = this.item;
        // The MIME type and title are read from the item when run() executes, not when the
        // runnable is built.
        castManager.playMediaWithDialog(context, url, mediaItem.mimeType, mediaItem.title, "Cast to TV", this.items, this.position);
    }

    public CastToTvRunnable(CastManager castManager, BaseActivity activity, String url, MediaItem mediaItem, ArrayList items, int position) {
        this.manager = castManager;
        this.context = activity;
        this.url = url;
        this.item = mediaItem;
        this.items = items;
        this.position = position;
    }
}
