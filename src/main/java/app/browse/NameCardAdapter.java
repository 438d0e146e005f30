package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.core.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import of.ItemChannelLgBinding;

/**
 * The LG TV's apps, by name (its launcher gives no icons); a tap hands the app to onAppClick.
 */
public final class LgAppAdapter extends ListAdapter<AppInfo, LgAppAdapter.AppViewHolder> {
    public final Function1<AppInfo, Unit> onAppClick;

    public LgAppAdapter(Function1<AppInfo, Unit> onAppClick) {
        super(new AppDiffCallback());
        this.onAppClick = onAppClick;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ItemChannelLgBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = getItem(position);
        holder.binding.nameText.setText(app.getName());
        holder.binding.rootCard.setOnClickListener(view -> this.onAppClick.invoke(app));
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelLgBinding binding;

        public AppViewHolder(ItemChannelLgBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }

    public static final class AppDiffCallback extends DiffUtil.ItemCallback<AppInfo> {
        @Override
        public boolean areItemsTheSame(AppInfo oldItem, AppInfo newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(AppInfo oldItem, AppInfo newItem) {
            return oldItem.getName().equals(newItem.getName());
        }
    }
}
