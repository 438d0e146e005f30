/*
 * Abstract base for lists that diff their items with the given DiffUtil callback and keep a
 * selection callback, onSelect, for subclasses to invoke with the tapped item.
 */
package selection;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list whose tapped item goes to onSelect (ListItemClickListener kind 1).
 */
public abstract class SelectionAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public final Function1<T, Unit> onSelect;

    protected SelectionAdapter(DiffUtil.ItemCallback<T> diffCallback, Function1<T, Unit> onSelect) {
        super(diffCallback);
        this.onSelect = onSelect;
    }

    /**
     * ListAdapter declares getItem protected. This override makes it public, so code outside the
     * adapter can read the item at a position.
     */
    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }
}
