package app.device;

import android.widget.Toast;

import api.PinResponse;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.firetv.activities.PinActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a PinResponse. The activity supplies the context and string for the
 * failure toast.
 */
public final class DeviceCheckCallback implements Callback<PinResponse> {
    public final PinActivity activity;

    public DeviceCheckCallback(PinActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<PinResponse> call, Response<PinResponse> response) {

    }

    @Override
    public final void onFailure(Call<PinResponse> call, Throwable t) {
        // Retrofit calls this for network or conversion errors, not for HTTP error codes.
        Toast.makeText(activity, activity.getString(R.string.please_select_device_as_fire_TV), Toast.LENGTH_LONG).show();

    }
}
