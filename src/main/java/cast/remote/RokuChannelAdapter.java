package cast.remote;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jaku.model.Channel;

import of.ItemChannelLgBinding;

/**
 * The Roku's installed channels, one name card each (ChannelFragment.channelAdapter); a tap launches the channel.
 */
public final class RokuChannelAdapter extends ListAdapter<Channel, RokuChannelAdapter.ChannelViewHolder> {
    public final RokuLaunchAction onChannelClick;

    public RokuChannelAdapter(RokuLaunchAction onChannelClick) {
        super(new ChannelDiffCallback());
        this.onChannelClick = onChannelClick;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(ItemChannelLgBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = getItem(position);
        holder.binding.nameText.setText(channel.name);
        holder.binding.rootCard.setOnClickListener(view -> onChannelClick.invoke(channel));
    }

    public static final class ChannelDiffCallback extends DiffUtil.ItemCallback<Channel> {
        @Override
        public boolean areItemsTheSame(Channel oldChannel, Channel newChannel) {
            return oldChannel.id.equals(newChannel.id);
        }

        @Override
        public boolean areContentsTheSame(Channel oldChannel, Channel newChannel) {
            return oldChannel.name.equals(newChannel.name);
        }
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelLgBinding binding;

        public ChannelViewHolder(ItemChannelLgBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }
}
