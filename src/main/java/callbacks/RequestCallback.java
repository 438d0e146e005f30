package callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the outcome of a command sent to the TV; nothing waits on it.
 */
public final class RequestCallback implements Callback<String> {
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        Log.d("RequestCallback", "HTTP " + response.code());
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        Log.d("RequestCallback", String.valueOf(t));
    }
}
