/*
 * Fills the apps tab for whichever TV CastManager holds. onCreateView builds the binding, then
 * onViewCreated picks one loader by TV kind. Each loader installs an adapter on the grid first and
 * then starts an asynchronous request whose callback fills that adapter. The Sony loader keeps the
 * auth key and the Roku loader keeps its adapter in fields, because the launch action and the list
 * consumer read them back from this fragment later.
 */
package cast.remote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;

import com.connectsdk.core.AppInfo;
import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;

import android.util.Log;

import api.CastApi;
import app.browse.AppAdapter;
import app.browse.ImageAdapter;
import app.browse.ImageListAdapter;
import app.browse.NameCardAdapter;
import app.cast.CastManager;
import com.connectsdk.service.capability.Launcher;
import com.jaku.model.Channel;
import com.jaku.parser.AppsParser;
import com.jaku.request.QueryAppsRequest;
import command.KeypressCommand;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ircc.IrccClient;
import network.RetrofitHolder;
import of.RecyclerPanelBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import remote.KeyCommandSender;

/**
 * The apps tab: the connected TV's apps or channels, loaded by the method of its kind. The layout (fragment_channel)
 * holds the grid (itemList), the empty text (titleText), the LG error row (footer) and the Android TV panel
 * (container) with its two tiles (actionButton, iconView).
 */
public final class ChannelFragment extends Fragment {
    public static int channelListIdentifier;

    public RecyclerPanelBinding binding;
    /**
     * The adapter used by the Sony, Fire TV and LG grids.
     */
    public ListAdapter adapter;
    /**
     * Only the Roku grid uses this. ChannelListConsumer reads it through the fragment, so it must
     * be set before the channel query is subscribed.
     */
    public ListAdapter channelAdapter;
    /**
     * Set from the intent by loadSonyApps. SonyAppLaunchAction reads it on every launch, so Sony
     * launches depend on this load having run.
     */
    public String authKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_channel, container, false);
        // The argument order must match the binding's constructor: container, actionButton,
        // iconView, footer, itemList, titleText.
        binding = new RecyclerPanelBinding(root, root.findViewById(R.id.cl_android_tv), root.findViewById(R.id.ib_youtube),
                root.findViewById(R.id.iv_netflix), root.findViewById(R.id.ln_channel_lg_fake), root.findViewById(R.id.rv_channel),
                root.findViewById(R.id.tv_empty));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConnectableDevice device = CastManager.getInstance().device;
        // The checks run in order and the first match wins, so a device matching two kinds takes
        // the earlier branch; for example, one that is both Fire TV and Android TV gets the Fire
        // TV list. A device matching none loads nothing and the grid stays empty.
        if (TvKind.isRoku(device)) {
            loadRokuChannels();
        } else if (TvKind.isSamsung(device)) {
            loadSamsungApps();
        } else if ("SonyTV".equals(TvKind.nameOf(device))) {
            loadSonyApps();
        } else if (TvKind.isFireTv(device)) {
            loadFireTvApps();
        } else if (TvKind.isLg(device)) {
            loadLgApps();
        } else if (TvKind.isAndroidTv(device)) {
            loadAndroidTvApps();
        }
    }

    public void loadSamsungApps() {
        AppAdapter appAdapter = new AppAdapter(new LaunchEventSender());
        binding.itemList.setAdapter(appAdapter);
        // The adapter is attached before the request, so whatever requestApps delivers has a list
        // to land in.
        KeyCommandSender.requestApps(appAdapter);
    }

    public void loadRokuChannels() {
        channelAdapter = new NameCardAdapter<Channel>(new RokuLaunchAction(this), channel -> channel.id, channel -> channel.name);
        binding.itemList.setAdapter(channelAdapter);
        String url = "http://" + CastManager.getInstance().device.getIpAddress() + ":8060";
        // The query runs on an I/O thread and its channel list is delivered on the main thread,
        // where the adapter can be updated. On failure, only a warning is logged and the grid
        // stays empty.
        Observable.fromCallable(() -> new KeypressCommand(new QueryAppsRequest(url), new AppsParser()).send().getResponseData())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelListConsumer(this), error -> Log.w("ChannelFragment", "The Roku's channels could not be read", error));
    }

    public void loadSonyApps() {
        // If the launching intent has no "cookie" extra, this is null and is sent as such, both
        // here and by later launches.
        authKey = requireActivity().getIntent().getStringExtra("cookie");
        adapter = new ImageListAdapter(new SonyAppLaunchAction(this));
        binding.itemList.setAdapter(adapter);
        // A JSON-RPC getApplicationList request; ChannelLoadCallback receives the reply and fills
        // the adapter.
        String json = "{\"method\":\"getApplicationList\",\"id\":60,\"params\":[],\"version\":\"1.0\"}";
        IrccClient.create(CastManager.getInstance().device.getIpAddress()).service
                .getApplicationList(RequestBody.create(json, MediaType.get("application/json")), authKey)
                .enqueue(new ChannelLoadCallback(this));
    }

    public void loadFireTvApps() {
        adapter = new ImageAdapter(new FireTvAppLaunchAction(this));
        binding.itemList.setAdapter(adapter);
        // This is the same APP preference token that FireTvAppLaunchAction sends when a tile is
        // tapped.
        String token = String.valueOf(requireContext().getSharedPreferences("APP", Context.MODE_PRIVATE).getString("token", ""));
        RetrofitHolder.client.create(CastApi.class).getApps("0987654321", token).enqueue(new ChannelListCallback(this));
    }

    public void loadLgApps() {
        // The shared launch action, with extractors giving each card's id and label from the
        // AppInfo.
        adapter = new NameCardAdapter<AppInfo>(LaunchAppAction.instance, AppInfo::getId, AppInfo::getName);
        binding.itemList.setAdapter(adapter);
        CastManager.getInstance().device.getCapability(Launcher.class).getAppList(new AppListCallback(this));
    }

    /** The YouTube and Netflix tiles. */
    public void loadAndroidTvApps() {
        // No adapter is set for Android TV. Only the fixed two-tile panel is shown, and the grid
        // stays empty.
        binding.container.setVisibility(View.VISIBLE);
        binding.actionButton.setOnClickListener(new YoutubeClickListener());
        binding.iconView.setOnClickListener(new NetflixClickListener());
    }
}
