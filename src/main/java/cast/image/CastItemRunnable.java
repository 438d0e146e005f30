package cast.image;

import android.content.Context;

import app.cast.CastManager;
import model.MediaItem;

/** The delayed cast of the given item without opening a screen (the rotated photo). */
public final class CastItemRunnable implements Runnable {
    public final Context context;
    public final MediaItem item;

    public CastItemRunnable(Context context, MediaItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public final void run() {
        CastManager.getInstance().castMedia(context, item);
    }
}
