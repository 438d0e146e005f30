package runnable;

import androidx.recyclerview.widget.ListAdapter;

import com.connectsdk.core.AppInfo;

import java.util.List;

import cast.remote.ChannelFragment;

/**
 * Posted by AppListCallback: kind 4 (the only kind used) puts the LG TV's apps into the apps tab's adapter.
 */
public final class AppListRunnable implements Runnable {
    public final int kind;
    public final ChannelFragment fragment;
    public final List<AppInfo> apps;

    public AppListRunnable(int kind, ChannelFragment fragment, List<AppInfo> apps) {
        this.kind = kind;
        this.fragment = fragment;
        this.apps = apps;
    }

    @Override
    public final void run() {
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.submitList(this.apps);
        }
    }
}
