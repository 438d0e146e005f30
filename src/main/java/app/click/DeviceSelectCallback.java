/*
 * Retrofit callback for a request made from the device picker. A failure shows a long toast. A
 * success stores the current cast device's IP through AddressStore, then asks AdHelper to show an
 * ad; once the ad completes, the nested ConnectionListener posts ActionRunnable with code 3 to the
 * activity's UI thread.
 */
package app.click;

import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.cast.CastManager;
import okhttp3.ResponseBody;
import app.actions.ActionRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.store.AddressStore;

import kotlin.jvm.internal.Intrinsics;
import splash.ads.AdHelper;

public final class DeviceSelectCallback implements Callback<ResponseBody> {
    public final DevicePickerActivity activity;

    /**
     * Completion hook handed to AdHelper. runOnUiThread runs the action on the UI thread,
     * whichever thread calls onComplete.
     */
    public static final class ConnectionListener implements AdHelper.CompletionListener {
        public final DevicePickerActivity activity;

        public ConnectionListener(DevicePickerActivity devicePickerActivity) {
            this.activity = devicePickerActivity;
        }

        @Override // splash.ads.AdHelper.CompletionListener
        public final void onComplete() {
            DevicePickerActivity devicePickerActivity = this.activity;
            devicePickerActivity.runOnUiThread(new ActionRunnable(devicePickerActivity, 3));
        }
    }

    public DeviceSelectCallback(DevicePickerActivity devicePickerActivity) {
        this.activity = devicePickerActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DevicePickerActivity devicePickerActivity = this.activity;
        Toast.makeText(devicePickerActivity, devicePickerActivity.getString(R.string.please_select_device_as_fire_TV), 1).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The device comes from the CastManager singleton, not from the response, whose body is
        // not read. A null IP makes the next check throw before anything is saved.
        String ipAddress = CastManager.getInstance().device.getIpAddress();
        Intrinsics.checkNotNullExpressionValue(ipAddress, "getIpAddress(...)");
        AddressStore.save(ipAddress);
        boolean enabled = AdHelper.enabled;
        AdHelper.show(this.activity, new ConnectionListener(this.activity));
    }
}
