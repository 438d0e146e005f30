/*
 * Chains two Retrofit calls made from the device picker. When the first call succeeds, its body is
 * ignored and the stored second call is enqueued with ResponseCallback. Only a reply to that
 * second call whose body has status exactly "OK" makes AdHelper show an ad, after which
 * ReadyListener posts ActionRunnable with code 1 on the UI thread. Either call failing shows the
 * same long toast.
 */
package app.click;

import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import app.actions.ActionRunnable;
import app.api.StatusResponse;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import splash.ads.AdHelper;

public final class SecretRequestCallback implements Callback<ResponseBody> {
    public final DevicePickerActivity activity;
    /**
     * A Retrofit Call runs at most once. A second onResponse on this callback would enqueue it
     * again and throw IllegalStateException.
     */
    public final Call<StatusResponse> pendingCall;

    public static final class ResponseCallback implements Callback<StatusResponse> {
        public final DevicePickerActivity activity;

        public static final class ReadyListener implements AdHelper.CompletionListener {
            public final DevicePickerActivity activity;

            public ReadyListener(DevicePickerActivity devicePickerActivity) {
                this.activity = devicePickerActivity;
            }

            @Override // splash.ads.AdHelper.CompletionListener
            public final void onComplete() {
                DevicePickerActivity devicePickerActivity = this.activity;
                // runOnUiThread lets onComplete be called from any thread.
                devicePickerActivity.runOnUiThread(new ActionRunnable(devicePickerActivity, 1));
            }
        }

        public ResponseCallback(DevicePickerActivity devicePickerActivity) {
            this.activity = devicePickerActivity;
        }

        @Override // retrofit2.Callback
        public final void onFailure(Call<StatusResponse> call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            DevicePickerActivity devicePickerActivity = this.activity;
            Toast.makeText(devicePickerActivity, devicePickerActivity.getString(R.string.please_select_device_as_fire_TV), 1).show();
        }

        @Override // retrofit2.Callback
        public final void onResponse(Call<StatusResponse> call2, Response<StatusResponse> response2) {
            Intrinsics.checkNotNullParameter(call2, "call2");
            Intrinsics.checkNotNullParameter(response2, "response2");
            StatusResponse body = response2.body();
            // A missing body, as on a non-2xx reply, or any status other than exactly "OK" ends
            // here silently, with no toast.
            if (body == null || !Intrinsics.areEqual(body.getStatus(), "OK")) {
                return;
            }
            boolean enabled = AdHelper.enabled;
            AdHelper.show(this.activity, new ReadyListener(this.activity));
        }
    }

    public SecretRequestCallback(Call<StatusResponse> call, DevicePickerActivity devicePickerActivity) {
        this.pendingCall = call;
        this.activity = devicePickerActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DevicePickerActivity devicePickerActivity = this.activity;
        // A failed first call shows the same long toast as a failed second one.
        Toast.makeText(devicePickerActivity, devicePickerActivity.getString(R.string.please_select_device_as_fire_TV), 1).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit calls onResponse for any HTTP reply, error codes included, so a 404 on the
        // first call still enqueues the second.
        Call<StatusResponse> call2 = this.pendingCall;
        // A null pendingCall stops the chain after the first step, with no feedback.
        if (call2 != null) {
            call2.enqueue(new ResponseCallback(this.activity));
        }
    }
}
