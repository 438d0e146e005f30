/*
 * Handles the Retrofit reply to a PIN request made from the given PinActivity. A reply with a body
 * stores its token under "token" in the private "APP" preferences and then opens MainActivity as a
 * fresh task. A reply without a body clears the PIN field and shows a toast, and a failed call
 * shows a toast with a string resource.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import api.PinResponse;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.firetv.activities.PinActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FireTvPinCallback implements Callback<PinResponse> {
    public final PinActivity activity;

    public FireTvPinCallback(PinActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<PinResponse> call, Response<PinResponse> response) {
        // Retrofit gives a null body for non-2xx replies as well as for an empty success, so both
        // take the retry branch below.
        PinResponse body = response.body();
        // A wrong code gets no token: the field is cleared for the next try.
        if (body == null) {
            activity.binding.pinField.setText("");
            Toast.makeText(activity, "Invalid code. Please try again!", Toast.LENGTH_LONG).show();
            return;
        }
        activity.getSharedPreferences("APP", Context.MODE_PRIVATE).edit().putString("token", body.getToken()).apply();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes PinActivity and the rest of the back stack, so
        // pressing back cannot return to PIN entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public final void onFailure(Call<PinResponse> call, Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.please_select_device_as_fire_TV), Toast.LENGTH_LONG).show();

    }
}
