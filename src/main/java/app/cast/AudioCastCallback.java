/*
 * Handles the reply to a cast request made from the audio picker. A failure shows a short toast.
 * Any response opens CastControlAudioActivity at the chosen position, including an HTTP error
 * status, because Retrofit routes those to onResponse too.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.AudioPickerActivity;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class AudioCastCallback implements Callback<ResponseBody> {

	public final Context context;
	public final CastManager castManager;
	public final int position;

	public AudioCastCallback(CastManager castManager, AudioPickerActivity activity, int position) {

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
		Intent controlIntent = new Intent(this.context, CastControlAudioActivity.class);
		// The queue is the manager's playlist object itself, not a copy, so a later castImageList
		// or castVideoList call refills this queue as well.
		CastControlAudioActivity.mediaQueue = this.castManager.playlist;
		controlIntent.putExtra("position", this.position);
		this.context.startActivity(controlIntent);
	}
	

}
