package androidx.compose.ui.platform;

import app.cast.CastManager;
import app.click.ConnectionErrorRunnable;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

/**
 * The app's merged runnables of this shape. Kind 2: the Android TV pairing failed, so the picker's progress is
 * dismissed with the error toast. Kind 3: the delayed cast of the first video after the last one (not on Roku).
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            new ConnectionErrorRunnable((DevicePickerActivity) target).run();
        } else {
            CastControlVideoActivity activity = (CastControlVideoActivity) target;
            CastManager.getInstance().castMedia(activity, CastControlVideoActivity.mediaQueue.get(0));
        }
    }
}
