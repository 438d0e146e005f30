/*
 * ListAdapter diffs each submitted list on a background thread. Rows whose id matches are kept and
 * rebound only when their name changed. Both id and name must return non-null strings, because
 * equals is called on what they return.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

import of.ItemChannelLgBinding;

/**
 * A TV's apps or channels, one name card each (the LG launcher and the Roku give no icons): an item is told apart by
 * its id and shown by its name; a tap hands it to onClick.
 */
public final class NameCardAdapter<T> extends ListAdapter<T, NameCardAdapter.CardViewHolder> {
    public final Function1<? super T, ?> onClick;
    /**
     * Only name is stored, for binding; id is used only by the diff callback.
     */
    private final Function<T, String> name;

    public NameCardAdapter(Function1<? super T, ?> onClick, Function<T, String> id, Function<T, String> name) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // A matching id marks the same item, which the RecyclerView moves or keeps instead
                // of replacing the row.
                return id.apply(oldItem).equals(id.apply(newItem));
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                // Only the name is compared because it is all a row shows. An item whose other
                // fields change while its name stays the same is not rebound.
                return name.apply(oldItem).equals(name.apply(newItem));
            }
        });
        this.onClick = onClick;
        this.name = name;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(ItemChannelLgBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The lambda captures this item, so a tap reports what this row was bound to, even if the
        // list has changed since.
        T item = getItem(position);
        holder.binding.nameText.setText(name.apply(item));
        holder.binding.rootCard.setOnClickListener(view -> onClick.invoke(item));
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelLgBinding binding;

        public CardViewHolder(ItemChannelLgBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }
}
