package cast.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;

import app.cast.CastManager;
import of.RecyclerPanelBinding;

/**
 * The apps tab: the connected TV's apps or channels, loaded by the method of its kind. The layout (fragment_channel)
 * holds the grid (itemList), the empty text (titleText), the LG error row (footer) and the Android TV panel
 * (container) with its two tiles (actionButton, iconView).
 */
public final class ChannelFragment extends Fragment {
    public static int index;
    public static int channelListIdentifier;

    public RecyclerPanelBinding binding;
    public ListAdapter adapter;
    public ListAdapter channelAdapter;
    public String authKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_channel, container, false);
        binding = new RecyclerPanelBinding(root, root.findViewById(R.id.cl_android_tv), root.findViewById(R.id.ib_youtube),
                root.findViewById(R.id.iv_netflix), root.findViewById(R.id.ln_channel_lg_fake), root.findViewById(R.id.rv_channel),
                root.findViewById(R.id.tv_empty));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConnectableDevice device = CastManager.getInstance().device;
        if (m_2.s(device)) {
            loadRokuChannels();
        } else if (m_2.t(device)) {
            loadSamsungApps();
        } else if ("SonyTV".equals(m_2.n(device))) {
            loadSonyApps();
        } else if (m_2.p(device)) {
            loadFireTvApps();
        } else if (m_2.q(device)) {
            loadLgApps();
        } else if (m_2.r(device)) {
            loadAndroidTvApps();
        }
    }

    public void loadSamsungApps() {
    }

    public void loadRokuChannels() {
    }

    public void loadSonyApps() {
    }

    public void loadFireTvApps() {
    }

    public void loadLgApps() {
    }

    /** The YouTube and Netflix tiles. */
    public void loadAndroidTvApps() {
    }
}
