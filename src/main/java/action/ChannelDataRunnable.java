package action;

import androidx.recyclerview.widget.ListAdapter;

import cast.remote.ChannelFragment;
import media.ChannelResponse;

/**
 * Posted by ChannelLoadCallback: kind 2 (the only kind used) puts the Sony TV's apps into the apps tab's adapter.
 */
public final class ChannelDataRunnable implements Runnable {
    public final int kind;
    public final ChannelFragment fragment;
    public final ChannelResponse response;

    public ChannelDataRunnable(int kind, ChannelFragment fragment, ChannelResponse response) {
        this.kind = kind;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.submitList(this.response.getResult().get(0));
        }
    }
}
