/*
 * Handles the reply to a PIN submission from PinAuthenticateActivity, and either outcome first
 * dismisses the activity's working dialog. A transport failure shows the exception text. A 200
 * reply opens MainActivity with the returned cookie and the device's address and name. A 401
 * clears the PIN field, asks for a new PIN and explains why. Any other code shows a generic error.
 */
package app.pairing;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.sony.activities.PinAuthenticateActivity;

import of.PinFieldBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like PinRequestCallback, but a non-200 reply tells the user why instead of staying silent.
 */
public final class PinCallback implements Callback<String>
{
	public final PinAuthenticateActivity activity;

	@Override
	public final void onFailure(Call<String> call, Throwable th) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(th, "t");
		PinAuthenticateActivity activity = this.activity;
		Dialog workingDialog = activity.workingDialog;
		if (workingDialog != null) {
			workingDialog.dismiss();
		}
		// Toast duration 1 is LENGTH_LONG.
		Toast.makeText(activity, th.toString(), 1).show();
	}

	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		PinAuthenticateActivity activity = this.activity;
		Dialog workingDialog = activity.workingDialog;
		if (workingDialog != null) {
			workingDialog.dismiss();
		}
		okhttp3.Response rawResponse = response.raw();
		int i = rawResponse.code();
		String unexpectedError;
		if (i != 200) {
			if (i != 401) {
				unexpectedError = "Unexpected error";
			} else {
				PinFieldBinding binding = activity.binding;
				// An unset binding raises the uninitialized-property exception; the throw only
				// satisfies the compiler.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.pinField.setText("");
				activity.requestPin();
				unexpectedError = "Invalid code. Please try again!";
			}
			Toast.makeText(activity, unexpectedError, 1).show();
		} else {
			Intent newIntent = new Intent(activity, MainActivity.class);
			// OkHttp returns null when the header is absent, so MainActivity may receive no
			// cookie.
			newIntent.putExtra("cookie", rawResponse.headers().get("Set-Cookie"));
			newIntent.putExtra("deviceIp", activity.deviceIp);
			newIntent.putExtra("deviceName", activity.deviceName);
			// Clearing the task removes the pairing screens, so Back does not return to them.
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(newIntent);
		}
	}

	public PinCallback(PinAuthenticateActivity activity) {
		this.activity = activity;
	}
}
