package app.cast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ListVideoOnlineActivity;

import model.OnlineVideoItem;
import pk.c0_2;
import qo.b0_2;
import qo.b_2;
import qo.d_2;

/**
 * Opens the online video control screen for one item passed as an intent extra.
 */
public final class OnlineVideoCastCallback implements d_2<c0_2> {

    public final Context context;
    public final OnlineVideoItem media;

    public OnlineVideoCastCallback(ListVideoOnlineActivity listVideoOnlineActivity, OnlineVideoItem item) {
        this.context = listVideoOnlineActivity;
        this.media = item;
    }

    @Override
    public final void c(b_2<c0_2> call, Throwable t) {
        Toast.makeText(context, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void e(b_2<c0_2> call, b0_2<c0_2> response) {
        Intent controlIntent = new Intent(context, CastControlVideoOnlineActivity.class);
        // This putExtra call compiles only if OnlineVideoItem is Serializable or Parcelable. The
        // item is packed into the intent rather than shared by reference.
        controlIntent.putExtra("media", media);
        context.startActivity(controlIntent);
    }
}
