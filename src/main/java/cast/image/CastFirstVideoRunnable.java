package cast.image;

import app.cast.CastManager;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

/**
 * The delayed cast of the first video after the last one (not on Roku).
 */
public final class CastFirstVideoRunnable implements Runnable {
    public final CastControlVideoActivity activity;

    public CastFirstVideoRunnable(CastControlVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CastManager.getInstance().castMedia(activity, CastControlVideoActivity.mediaQueue.get(0));
    }
}
