/*
 * Handles the same PIN reply as PinCallback and dismisses the working dialog in every case. A
 * transport failure shows the exception text. Only a 200 reply acts, opening MainActivity with the
 * session cookie, device IP and name.
 */
package app.pairing;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.sony.activities.PinAuthenticateActivity;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PinRequestCallback implements Callback<String>
{
	public final PinAuthenticateActivity activity;

	@Override
	public final void onFailure(Call<String> call, Throwable th) 
	{
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(th, "t");
		PinAuthenticateActivity activity = this.activity;
		Dialog workingDialog = activity.workingDialog;
		if (workingDialog != null) {
			workingDialog.dismiss();
		}
		Toast.makeText(activity, th.toString(), 1).show();
	}

	@Override
	public final void onResponse(Call<String> call, Response<String> response) 
	{
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		PinAuthenticateActivity activity = this.activity;
		Dialog workingDialog = activity.workingDialog;
		if (workingDialog != null) {
			workingDialog.dismiss();
		}
		okhttp3.Response rawResponse = response.raw();
		int i = rawResponse.code();
		// Any other code, 401 included, only closes the dialog, with no message and no new PIN
		// prompt.
		if (i == 200) {
			Intent newIntent = new Intent(activity, MainActivity.class);
			newIntent.putExtra("cookie", rawResponse.headers().get("Set-Cookie"));
			newIntent.putExtra("deviceIp", activity.deviceIp);
			newIntent.putExtra("deviceName", activity.deviceName);
			// A new, cleared task leaves MainActivity as the only screen.
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(newIntent);
		}
	}

	public PinRequestCallback(PinAuthenticateActivity activity) {
		this.activity = activity;
	}
}
