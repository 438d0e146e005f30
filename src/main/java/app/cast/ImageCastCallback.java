/*
 * A Retrofit callback for an image cast request. Any response opens the image control screen at
 * the given queue position, with the manager's playlist as its queue. A failed request shows a
 * short toast instead.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import base.BaseActivity;
import okhttp3.ResponseBody;

public final class ImageCastCallback implements Callback<ResponseBody> {
    public final CastManager manager;
    public final Context context;
    public final int position;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> httpResponse) {
        Context context = this.context;
        Intent intent = new Intent(context, CastControlsImageActivity.class);
        // The screen reads its queue from this static field, so it must be set before
        // startActivity; only the position travels in the intent.
        CastControlsImageActivity.mediaQueue = this.manager.playlist;
        intent.putExtra("position", this.position);
        context.startActivity(intent);
    }

    public ImageCastCallback(CastManager castManager, BaseActivity activity, int position) {
        this.manager = castManager;
        this.context = activity;
        this.position = position;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th2) {
        Toast.makeText(this.context, "Failed to cast. Please try again!", 0).show();
    }
}
