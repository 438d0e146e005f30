/*
 * Click listener for three screens, keyed by action. Action 0 restarts device discovery on the
 * picker: it empties the list, stops and resets any running CastManager discovery, starts a new
 * one with the activity as a listener, switches the layout to its searching state and schedules a
 * timeout runnable 3.5 seconds later. Actions 1 and 2 are back buttons on the video cast and album
 * image screens.
 */
package app.click;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.ScanTimeoutRunnable;

import com.connectsdk.discovery.DiscoveryManager;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ListImageByAlbumActivity;

import java.util.ArrayList;
import java.util.List;

import app.cast.CastManager;
import base.BaseActivity;
import of.DevicePickerBinding;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 have their own cases; any other value takes the ListImageByAlbumActivity
     * branch.
     */
    public final int action;
    public final BaseActivity host;

    public PickerClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DevicePickerActivity this$0 = (DevicePickerActivity) this.host;
                int i = DevicePickerActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The list is cleared and the adapter notified first, so old devices vanish before
                // discovery reports new ones. The adapter may still be null if the list was never
                // set up.
                this$0.devices.clear();
                RecyclerView.Adapter adapter = this$0.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                CastManager castManager = CastManager.getInstance();
                DiscoveryManager discoveryManager = castManager.discoveryManager;
                // Only an existing DiscoveryManager is stopped and reset; when there is none, the
                // branch goes straight to startDiscovery.
                if (discoveryManager != null) {
                    discoveryManager.addListener(castManager);
                    castManager.discoveryManager.stop();
                    castManager.resetDiscovery();
                }
                CastManager.getInstance().startDiscovery();
                // This dereference relies on startDiscovery leaving discoveryManager non-null. The
                // picker activity is then added as a discovery listener.
                CastManager.getInstance().discoveryManager.addListener(this$0);
                DevicePickerBinding recyclerListBinding2 = this$0.binding;
                if (recyclerListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View rcvDevices = recyclerListBinding2.itemList;
                Intrinsics.checkNotNullExpressionValue(rcvDevices, "rcvDevices");
                // The device list, empty view and refresh button are hidden and only the search
                // view is shown, giving the searching state until the timeout runnable runs.
                rcvDevices.setVisibility(8);
                DevicePickerBinding recyclerListBinding22 = this$0.binding;
                if (recyclerListBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View lnEmpty = recyclerListBinding22.toolbarLayout;
                Intrinsics.checkNotNullExpressionValue(lnEmpty, "lnEmpty");
                lnEmpty.setVisibility(8);
                DevicePickerBinding recyclerListBinding23 = this$0.binding;
                if (recyclerListBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivRefesh = recyclerListBinding23.rightImage;
                Intrinsics.checkNotNullExpressionValue(ivRefesh, "ivRefesh");
                ivRefesh.setVisibility(8);
                DevicePickerBinding recyclerListBinding24 = this$0.binding;
                if (recyclerListBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View lnSearch = recyclerListBinding24.contentLayout;
                Intrinsics.checkNotNullExpressionValue(lnSearch, "lnSearch");
                lnSearch.setVisibility(0);
                Handler handler = this$0.handler;
                if (handler != null) {
                    // 3500 ms after the click, ScanTimeoutRunnable with code 2 runs on this
                    // handler. With no handler, the search view stays up and nothing here ends it.
                    handler.postDelayed(new ScanTimeoutRunnable(this$0, 2), 3500L);
                    return;
                }
                return;
            case 1:
                CastControlVideoActivity this$02 = (CastControlVideoActivity) this.host;
                ArrayList<MediaItem> arrayList = CastControlVideoActivity.mediaQueue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
            default:
                // Any action other than 0 or 1 is the back button of the album image list.
                ListImageByAlbumActivity this$03 = (ListImageByAlbumActivity) this.host;
                List<MediaItem> list = ListImageByAlbumActivity.mediaList;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.onBackPressed();
                return;
        }
    }
}
