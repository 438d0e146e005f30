/*
 * Keeps its own copy of the app list and redraws every row whenever showApps replaces it. Each row
 * is a name card with a click listener built from this adapter and the row's position.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.AppInfo2;
import of.ItemChannelLgBinding;

/**
 * The Samsung TV's installed apps, by name. A tap hands the app to the listener, which launches it.
 */
public final class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    /**
     * Filled only through showApps; getItemCount and binding both read from it.
     */
    public final ArrayList<AppInfo2> items = new ArrayList<>();
    public final OnAppClickListener listener;

    public AppAdapter(OnAppClickListener listener) {
        this.listener = listener;
    }

    /**
     * The apps are copied, so later changes to the caller's list do not show until the next call.
     * notifyDataSetChanged rebinds every row because no diff is made. An empty list clears the
     * grid.
     */
    public final void showApps(List<AppInfo2> apps) {
        items.clear();
        items.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ItemChannelLgBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.binding.nameText.setText(items.get(position).getName());
        // The listener keeps the bind-time position and reads the item only on click.
        holder.binding.rootCard.setOnClickListener(new ListItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelLgBinding binding;

        /**
         * The root card of the binding is the row's view.
         */
        public AppViewHolder(ItemChannelLgBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }

    public interface OnAppClickListener {
        void onAppClick(AppInfo2 app);
    }
}
