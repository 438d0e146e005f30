package listeners;

import android.view.View;

import app.browse.WebVideoAdapter;
import model.OnlineVideoItem;

/**
 * A row tap of a found-videos list (kind 1, the one the app uses): hands the row's video to the adapter's
 * onItemClick.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        WebVideoAdapter adapter = (WebVideoAdapter) owner;
        adapter.onItemClick.invoke((OnlineVideoItem) payload);
    }
}
