/*
 * On a tap, reads the adapter's current list and passes both the item at the saved position and
 * the whole list to the adapter's clickListener.
 */
package app.browse;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the item at the bind-time position, read from the adapter when clicked.
 */
public final class ItemPositionClickListener implements   View.OnClickListener {
    public final ItemListAdapter adapter;
    public final int position;
    public ItemPositionClickListener(ItemListAdapter adapter,  int i2) {
        this.adapter = adapter;
        this.position = i2;
    }

    @Override 
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        // The saved position must still fall inside the current list when the tap comes, or get
        // throws.
        this.adapter.clickListener.invoke(this.adapter.getCurrentList().get(this.position), this.adapter.getCurrentList());
    }
}
