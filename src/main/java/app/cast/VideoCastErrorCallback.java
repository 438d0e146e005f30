/*
 * Handles the reply to castVideo, which re-sends a video from the open control screen, and shows a
 * short toast there on failure.
 */
package app.cast;

import android.content.Context;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Reports failures only. The control screen is already open, so onResponse does nothing.
 */
public final class VideoCastErrorCallback implements Callback<ResponseBody> {
	public final Context context;

	public VideoCastErrorCallback(CastControlVideoActivity castControlVideoActivity) {
		this.context = castControlVideoActivity;
	}

	@Override
	public final void onFailure(Call<ResponseBody> call, Throwable t) {
		Toast.makeText(context, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Retrofit also routes HTTP error statuses here, so those pass with no message.
	 */
	@Override
	public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
	}
}
