/*
 * A Retrofit callback for a cast request: it does nothing on any response and shows a short toast
 * on the given activity when the request fails.
 */
package app.cast;

import android.content.Context;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class CastFailureCallback implements Callback<ResponseBody> {
    public final Context context;

    public CastFailureCallback(CastControlsImageActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Nothing to do when the cast request succeeds.
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th2) {
        // Retrofit calls onFailure only when no usable response came back. An HTTP error status
        // goes to onResponse instead and shows nothing.
        Toast.makeText(this.context, "Failed to cast. Please try again!", 0).show();
    }
}
