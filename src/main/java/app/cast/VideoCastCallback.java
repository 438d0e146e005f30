/*
 * Handles the reply to castVideoList. A failure shows a short toast. Any response, including an
 * HTTP error status, opens CastControlVideoActivity at the chosen position.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import base.BaseActivity;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class VideoCastCallback implements Callback<ResponseBody> {
	public final Context context;
	public final CastManager castManager;
	public final int position;

	public VideoCastCallback(CastManager castManager, BaseActivity activity, int position) {
		this.context = activity;
		this.castManager = castManager;
		this.position = position;
	}

	@Override
	public final void onFailure(Call<ResponseBody> call, Throwable t) {
		Toast.makeText(context, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		Intent controlIntent = new Intent(context, CastControlVideoActivity.class);
		// Shares the manager's playlist object rather than copying it, so a later list cast
		// changes this queue as well.
		CastControlVideoActivity.mediaQueue = castManager.playlist;
		controlIntent.putExtra("position", position);
		context.startActivity(controlIntent);
	}
}
