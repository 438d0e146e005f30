package app.cast;

import android.content.Context;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import pk.c0_2;
import qo.b0_2;
import qo.b_2;
import qo.d_2;

/**
 * Reports failures only. The control screen is already open, so the e method does nothing.
 */
public final class VideoCastErrorCallback implements d_2<c0_2> {
	public final Context context;

	public VideoCastErrorCallback(CastControlVideoActivity castControlVideoActivity) {
		this.context = castControlVideoActivity;
	}

	@Override
	public final void c(b_2<c0_2> call, Throwable t) {
		// The toast uses the control activity as its context, so it appears over that screen.
		Toast.makeText(context, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void e(b_2<c0_2> call, b0_2<c0_2> response) {
	}
}
