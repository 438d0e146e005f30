package app.cast;

import android.content.Context;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import api.Call;
import api.Callback;
import api.HttpResponse;
import http.Response;

/**
 * Cast callback that only reports failure. The toast is shown on the image controls screen passed
 * in.
 */
public final class CastFailureCallback implements Callback<Response> {
    public final Context context;

    public CastFailureCallback(CastControlsImageActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onResponse(Call<Response> call, HttpResponse<Response> response) {
        // Nothing to do when the cast request succeeds.
    }

    @Override
    public final void onFailure(Call<Response> call, Throwable th2) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, "Failed to cast. Please try again!", 0).show();
    }
}
