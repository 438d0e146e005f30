package androidx.compose.ui.platform;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import app.click.PostActionRunnable;

/** The app's merged delayed actions (not Compose); kind 3 casts the video the video controls now stand on (previous). */
public class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                new PostActionRunnable((CastControlVideoActivity) target, 1).run();
                break;
        }
    }
}
