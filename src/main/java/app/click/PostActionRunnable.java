/*
 * Runnable posted to carry out deferred work, with action picking a branch and target cast to the
 * type it needs. The branches show an ad on the device picker, cast the current item of the video
 * queue, or redraw a page indicator's dots.
 */
package app.click;

import android.view.KeyEvent;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import java.util.ArrayList;

import app.cast.CastManager;
import kotlin.jvm.internal.Intrinsics;
import splash.ads.AdHelper;
import model.MediaItem;

public final class PostActionRunnable implements Runnable {
    public final int action;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so one field can hold
     * either a screen or the dots indicator view.
     */
    public final KeyEvent.Callback target;

    public PostActionRunnable(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DevicePickerActivity this$0 = (DevicePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean enabled = AdHelper.enabled;
                // RemoteTvListener.onConnected posts this branch. After the ad,
                // ActivityRefreshListener posts ActionRunnable with code 2 on the UI thread.
                AdHelper.show(this$0, new RemoteTvListener.ActivityRefreshListener(this$0));
                return;
            case 1:
                CastControlVideoActivity this$02 = (CastControlVideoActivity) this.target;
                ArrayList<MediaItem> arrayList = CastControlVideoActivity.mediaQueue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CastManager castManager = CastManager.getInstance();
                // Casts the item the screen now stands on: the next button has already moved
                // currentIndex on when this runs.
                ArrayList<MediaItem> items = CastControlVideoActivity.mediaQueue;
                // Throws if mediaQueue is null. An index outside the queue makes get throw
                // IndexOutOfBoundsException.
                Intrinsics.checkNotNull(items);
                castManager.castMedia(this$02, items.get(this$02.currentIndex));
                return;
            default:
                com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator this$03 = (com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator) this.target;
                int i = com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.DEFAULT_POINT_COLOR;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Any action other than 0 or 1 redraws the indicator's dots.
                this$03.refreshDots();
                return;
        }
    }
}
