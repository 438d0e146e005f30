package app.cast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import base.BaseActivity;
import pk.c0_2;
import qo.b0_2;
import qo.b_2;
import qo.d_2;

/**
 * Opens the video control screen on the chosen entry of the manager's playlist.
 */
public final class VideoCastCallback implements d_2<c0_2> {
	public final Context context;
	public final CastManager castManager;
	public final int position;

	public VideoCastCallback(CastManager castManager, BaseActivity activity, int position) {
		this.context = activity;
		this.castManager = castManager;
		this.position = position;
	}

	@Override
	public final void c(b_2<c0_2> call, Throwable t) {
		Toast.makeText(context, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void e(b_2<c0_2> call, b0_2<c0_2> response) {
		Intent controlIntent = new Intent(context, CastControlVideoActivity.class);
		// The static field gets the same list object that the manager holds. The position extra
		// indexes into it.
		CastControlVideoActivity.playlist = castManager.playlist;
		controlIntent.putExtra("position", position);
		context.startActivity(controlIntent);
	}
}
