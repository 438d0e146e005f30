package cast.image;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import app.cast.CastManager;

/** Casts the photo of the page the image controls moved to (TVs other than Roku, after the page settles). */
public final class DelayedPageRunnable implements Runnable {
    public final CastControlsImageActivity activity;
    public final int position;

    public DelayedPageRunnable(CastControlsImageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        CastManager.getInstance().castMedia(activity, CastControlsImageActivity.mediaQueue.get(position));
    }
}
