/*
 * Handles the reply to a request that casts an online video. A failure shows a short toast. Any
 * response, including an HTTP error status, opens CastControlVideoOnlineActivity with the chosen
 * item attached.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ListVideoOnlineActivity;

import model.OnlineVideoItem;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class OnlineVideoCastCallback implements Callback<ResponseBody> {

    public final Context context;
    public final OnlineVideoItem media;

    public OnlineVideoCastCallback(ListVideoOnlineActivity listVideoOnlineActivity, OnlineVideoItem item) {
        this.context = listVideoOnlineActivity;
        this.media = item;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(context, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intent controlIntent = new Intent(context, CastControlVideoOnlineActivity.class);
        // putExtra accepts only Serializable or Parcelable objects, so OnlineVideoItem must be one
        // of them. The screen reads the item back under the key "media".
        controlIntent.putExtra("media", media);
        context.startActivity(controlIntent);
    }
}
