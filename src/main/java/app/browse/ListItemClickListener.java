/*
 * Routes a row click to one of two adapters, chosen by kind. Kind 0 treats the adapter as an
 * AppAdapter and hands the AppInfo2 at position in its items to the listener's onAppClick. Any
 * other kind treats the adapter as a SelectionAdapter and passes getItem(position) to its onSelect
 * callback.
 */
package app.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.AppInfo2;

import selection.SelectionAdapter;

public final class ListItemClickListener implements   View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    /**
     * position is the row's position when the listener was made, and it is read only at click
     * time. The item reported is whatever sits at that position when the click happens.
     */
    public ListItemClickListener(RecyclerView.Adapter adapter, int position,int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                AppAdapter appListAdapter = (AppAdapter) adapter;
                Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                Object item = appListAdapter.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                AppInfo2 app = (AppInfo2) item;
                appListAdapter.listener.onAppClick(app);
                break;
            default:
                SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
                Intrinsics.checkNotNullParameter(selectionAdapter, "this$0");
                Object item1 = selectionAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item1, "getItem(...)");
                ((Function1) selectionAdapter.onSelect).invoke(item1);
                break;
        }
    }
}
