/*
 * Finds TVs through Connect SDK, keeps the one connected device, and casts local media to it. It
 * serves the chosen file from a NanoHTTPD server on a random port and gives the TV a URL built
 * from the phone's Wi-Fi address. A single shared instance is attached to an activity and its
 * menu. The cast menu item opens a connect or disconnect dialog, and connection changes flow into
 * the connectionState LiveData that the activity observes. Media goes out either through Connect
 * SDK's MediaPlayer capability or through a Retrofit CastApi whose callbacks open the control
 * screens. TV play state, local pause and stop, and the one-second position poll are passed on to
 * every registered PlayStateObserver.
 */
package app.cast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import api.CastApi;
import base.BaseActivity;
import app.browse.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.NavigationClickListener;
import app.click.NavigationClickListener2;
import api.ApiClientFactory;
import of.ConnectDialogBinding;
import fi.iki.elonen.NanoHTTPD;
import playback.ConnectionListener;
import playback.PlayStateObserver;
import model.MediaItem;
import remote.KeyCommandSender;
import server.MediaServer;
import app.state.Session;
import app.device.TvKind;
import util.StringUtils;
import wifi.NetworkMonitor;
import wifi.WifiApMonitor;
import wifi.WifiApState;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * This one object is the listener for discovery, device connection, the cast menu item and TV play
 * state, so all Connect SDK callbacks land here.
 */
public final class CastManager implements DiscoveryManagerListener, MenuItem.OnMenuItemClickListener, ConnectableDeviceListener, MediaControl.PlayStateListener {
    /**
     * Created lazily by getInstance. The cast methods test getInstance().device, so they read the
     * shared instance's device.
     */
    public static CastManager instance = null;
    /**
     * Read for SharedPreferences, the Wi-Fi service, the analytics event and file path lookup, in
     * onDeviceAdded, onDeviceReady, onMenuItemClick, disconnect, startMediaServer and
     * buildMediaUrl.
     */
    public Context context;
    /**
     * Set by attachToActivity. The disconnect and progress dialogs are built on it and are not
     * shown while it is finishing.
     */
    public Activity activity;
    /**
     * The server for the item being cast. startMediaServer stops it before it replaces it.
     */
    public MediaServer mediaServer;
    /**
     * Adopted in onDeviceReady and cleared in disconnect. onDeviceAdded reconnects automatically
     * only while this is null.
     */
    public ConnectableDevice device;
    public DiscoveryManager discoveryManager;
    /**
     * stopPlayback sets this to null. While it is null, togglePause, volumeUp, volumeDown and
     * stopPlayback's stop call do nothing.
     */
    public MediaControl mediaControl;
    public MenuItem castMenuItem;
    public static CastManager getInstance() {
        if (instance == null) instance = new CastManager();
        return instance;
    }
    public MediaControl.DurationListener durationListener;
    /**
     * Keyed by string. Each entry's isConnected is called from onDeviceReady, in HashMap order,
     * which is unspecified.
     */
    public final HashMap<String, ConnectionListener> statusListeners = new HashMap<>();
    /**
     * Each observer gets the same state codes, position and duration from onSuccess, stopPlayback,
     * togglePause and updatePlayers.
     */
    public final HashMap<String, PlayStateObserver> playerListeners = new HashMap<>();
    public NetworkMonitor networkMonitor;
    public Session session;
    public MediaControl.PositionListener positionListener;
    public AlertDialog connectDialog;
    public ProgressDialog progressDialog;
    /**
     * A local flag flipped only by togglePause. onSuccess reports from the TV do not update it.
     */
    public Boolean paused = false;
    /**
     * Starts at -1 and duration at 0. updatePlayers forwards whatever these hold.
     */
    public long position = -1;
    public long duration = 0;
    /**
     * Holds the list from the latest castImageList or castVideoList call. The callbacks pass this
     * same list object on to the control screens.
     */
    public final ArrayList<MediaItem> playlist = new ArrayList<>();
    /**
     * Created by startPolling and cancelled by startPolling, stopPlayback and disconnect.
     */
    public Timer pollTimer;
    /**
     * Set by each startMediaServer call and then passed to buildMediaUrl. It is 0 before the first
     * server starts.
     */
    public int serverPort = 0;

    /**
     * setValue must run on the main thread. It becomes true in onDeviceReady, and false on
     * disconnect, on device loss, on Wi-Fi loss without an enabled hotspot, and whenever the
     * connect dialog opens.
     */
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();

    /**
     * Registered in attachToActivity for connectivity and Wi-Fi state broadcasts. Only the Wi-Fi
     * branch changes connectionState.
     */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        final public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION) || intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    boolean apEnabled = false;
                    if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                        // A missing extra defaults to disabled, so it is treated as Wi-Fi being
                        // off.
                        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);

                        // When Wi-Fi is in any state but enabled, the connection is reported lost
                        // only if the hotspot is not enabled either.
                        if (state != WifiManager.WIFI_STATE_ENABLED) {
                            WifiApMonitor wifiApMonitor = networkMonitor.wifiApMonitor;
                            if (wifiApMonitor != null) {
                                WifiManager wifiManager = wifiApMonitor.wifiManager;
                                WifiApState wifiApState;
                                try {
                                    // getWifiApState is hidden API, so it is called by reflection
                                    int value = (Integer) wifiManager.getClass().getMethod("getWifiApState").invoke(wifiManager);
                                    // Example: a raw 13 becomes index 3 and a raw 3 stays 3. An
                                    // index past the enum's end throws, lands in the catch, and
                                    // counts as WIFI_AP_STATE_FAILED.
                                    int index = value >= 10 ? value - 10 : value;
                                    wifiApState = WifiApState.class.getEnumConstants()[index];
                                } catch (Exception e) {
                                    Log.e(WifiApMonitor.class.toString(), "", e);
                                    wifiApState = WifiApState.WIFI_AP_STATE_FAILED;
                                }
                                if (wifiApState == WifiApState.WIFI_AP_STATE_ENABLED) {
                                    apEnabled = true;
                                }
                            }

                            // With no WifiApMonitor, apEnabled stays false, so the state is set to
                            // disconnected.
                            if (!apEnabled) {
                                CastManager.this.connectionState.setValue(false);
                            }
                        }
                    } else {
                        ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
                        if (connectivityManager != null) {
                            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                                networkInfo.getType();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Registers the network receiver and wires the castMenu item of the given menu to this
     * listener. It also observes connectionState for the activity's lifecycle. The menu must
     * contain R.id.castMenu, or findItem gives null and the next line throws. The activity must be
     * an AppCompatActivity, or the cast for observe fails.
     */
    public final void attachToActivity(Activity activity, Menu menu) {
        this.activity = activity;
        // A new NetworkMonitor on each attach. The receiver reads its wifiApMonitor and
        // connectivityManager.
        this.networkMonitor = new NetworkMonitor(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        activity.registerReceiver(this.networkReceiver, intentFilter);
        log("registerForActivity");
        castMenuItem = menu.findItem(R.id.castMenu);
        castMenuItem.setOnMenuItemClickListener(this);

        connectionState.observe((AppCompatActivity) activity, new CastStateObserver(this));
        // The item becomes visible here only if startDiscovery has already created the discovery
        // manager.
        showCastMenu();
    }


    /**
     * The first call takes the shared DiscoveryManager, registers the default device types, turns
     * pairing on, adds this listener and starts scanning. Later calls only re-add the listener,
     * restart, and refresh the menu item.
     */
    public final void startDiscovery() {
        if (discoveryManager == null) {
            discoveryManager = DiscoveryManager.getInstance();
            DiscoveryManager.getInstance().registerDefaultDeviceTypes();
            discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
            discoveryManager.addListener(this);
            discoveryManager.start();
        } else {
            discoveryManager.addListener(this);
            discoveryManager.start();
            showCastMenu();
        }
    }

    /**
     * Drops the discovery manager, so that the next startDiscovery sets it up afresh.
     */
    public final void resetDiscovery() {
        discoveryManager = null;
    }

    /**
     * Reconnects to the most recently used device when discovery finds it.
     */
    @Override
    public final void onDeviceAdded(DiscoveryManager manager, ConnectableDevice addedDevice) {
        showCastMenu();
        // Reads the id that onDeviceReady saved under MultiCast/recentDeviceId.
        String s = context.getSharedPreferences("MultiCast", 0).getString("recentDeviceId", "");
        if (s != null && device == null) {
            log("reconnect from previous device");
            // Ids are compared ignoring case. The listener is added before connect so that
            // onDeviceReady receives the result.
            if (addedDevice.getId().equalsIgnoreCase(s)) {
                log("onDeviceAdded launch connect for " + s);
                addedDevice.addListener(this);
                addedDevice.connect();
            }
        }
    }

    @Override
    public final void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice removedDevice) {
        log("onDeviceRemoved");
        showCastMenu();
    }

    @Override
    public final void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        Log.e("CastInstance", "onDiscoveryFailed");
        showCastMenu();
    }

    @Override
    public final void onPairingRequired(ConnectableDevice pairingDevice, DeviceService service, DeviceService.PairingType pairingType) {
    }

    @Override
    public final void onCapabilityUpdated(ConnectableDevice updatedDevice, List<String> added, List<String> removed) {
        log("onCapabilityUpdated");
    }

    @Override
    public final void onConnectionFailed(ConnectableDevice failedDevice, ServiceCommandError error) {
    }


    @Override
    public final void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice updatedDevice) {
        showCastMenu();
    }

    @Override
    public final void onDeviceDisconnected(final ConnectableDevice disconnectedDevice) {
        // device is left set, so later isDeviceConnected calls depend on the device's own
        // isConnected.
        connectionState.setValue(false);
    }

    @Override
    public final void onDeviceReady(final ConnectableDevice readyDevice) {
        try {
            log("onDeviceReady is connected " + readyDevice.isConnected());
            if (readyDevice.isConnected()) {
                device = readyDevice;
                String id = readyDevice.getId();
                SharedPreferences.Editor editor = context.getSharedPreferences("MultiCast", 0).edit();
                editor.putString("recentDeviceId", id);
                editor.commit();
                connectionState.setValue(true);
                if (TvKind.isSamsung(readyDevice)) KeyCommandSender.connect(context, readyDevice.getIpAddress());
                for (Map.Entry<String, ConnectionListener> listener : statusListeners.entrySet()) {
                    listener.getValue().isConnected();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (isDeviceConnected()) {
            View inflate = View.inflate(activity, R.layout.disconnect_dialog, null);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            TextView tv_disconnect = inflate.findViewById(R.id.tv_disconnect);
            TextView tv_description = inflate.findViewById(R.id.tv_description);
            tv_description.setText("Disconnect with “" + device.getFriendlyName() + "”");
            AlertDialog dialog = new AlertDialog.Builder(this.activity)
                    .setView(inflate)
                    .create();
            // Stored in the field before it is shown. Both click listeners receive this manager,
            // through which connectDialog can be reached.
            connectDialog = dialog;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tv_disconnect.setOnClickListener(new NavigationClickListener2(this, 3));
            tv_cancel.setOnClickListener(new NavigationClickListener(this, 3));
            // A dialog shown on a finishing activity fails with a bad window token, so it is shown
            // only while the activity is alive.
            if (!this.activity.isFinishing()) {
                connectDialog.show();
            }
        } else {
            AnalyticsUtils.logEventWithParam(this.context, "click_connect_tv_scr_remote", "", "");
            showConnectDialog();
        }
        return false;
    }

    /**
     * Needs both the discovery manager and the menu item. The item is never hidden here.
     */
    public final void showCastMenu() {
        if (discoveryManager != null) {
            if (castMenuItem != null) {
                castMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public final void onError(ServiceCommandError error) {

    }

    @Override
    public final void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
        // Depends on the declaration order of PlayStateStatus, which the log texts follow. Unknown
        // and buffering only log. Idle sends 3, playing 0, paused 2, and finished 4.
        switch (playStateStatus.ordinal()) {
            case 0:
                log("PlayStateStatus: unknown");
                break;

            case 1:
                log("PlayStateStatus: idle");
                for (Map.Entry<String, PlayStateObserver> player : playerListeners.entrySet()) {
                    player.getValue().onStateChanged(3);
                }
                break;

            case 2:
                log("PlayStateStatus: playing");
                for (Map.Entry<String, PlayStateObserver> player : playerListeners.entrySet()) {
                    player.getValue().onStateChanged(0);
                }
                break;

            case 3:
                log("PlayStateStatus: paused");
                for (Map.Entry<String, PlayStateObserver> player : playerListeners.entrySet()) {
                    player.getValue().onStateChanged(2);
                }
                break;

            case 4:
                log("PlayStateStatus: buffering");
                break;

            case 5:
                log("PlayStateStatus: finished");
                for (Map.Entry<String, PlayStateObserver> player : playerListeners.entrySet()) {
                    player.getValue().onStateChanged(4);
                }
                // Ends the session as stopPlayback does, after the observers have seen state 4.
                session = null;
                break;
        }

    }

    /**
     * False when no device is held, so callers never touch a null device after this test.
     */
    public final Boolean isDeviceConnected() {
        return device != null && device.isConnected();
    }

    /**
     * Builds the connect dialog from its binding and shows it cancelable on a transparent window.
     * It wires the connect text to ActionClickListener and the cancel text to
     * ActivityClickListener.
     */
    public final void showConnectDialog() {
        Activity activity = this.activity;
        ConnectDialogBinding inflate = ConnectDialogBinding.inflate(activity.getLayoutInflater());
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
        dialog.setView(inflate.root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(true);
        dialog.show();

        TextView connectTxt = inflate.connectText;
        ActionClickListener onClickListener = new ActionClickListener(1, dialog, activity);
        connectTxt.setOnClickListener(onClickListener);

        TextView cancelTxt = inflate.cancelText;
        ActivityClickListener onClickListener2 = new ActivityClickListener(dialog, 6);
        cancelTxt.setOnClickListener(onClickListener2);
        // Runs after the dialog is shown, so the observer is told the state is disconnected while
        // the dialog is up.
        connectionState.setValue(false);
    }

    public final void showError() {
        // Every cast method ends here when no connected device is held.
        CastDialog.showCastDialog(activity);
    }

    /**
     * Serves the item and plays it through Connect SDK with the URL exactly as built. Unlike the
     * CastApi paths, it does not trim the URL.
     */
    public final void castMedia(Context context, MediaItem item) {
        if (CastManager.getInstance().device != null && isDeviceConnected()) {
            startMediaServer(item);
            String url = buildMediaUrl(serverPort);
            playMedia(context, url, item.mimeType, item.title);
        } else {
            showError();
        }
    }

    public final void castImage(CastControlsImageActivity activity, MediaItem item) {
        if (CastManager.getInstance().device != null && isDeviceConnected()) {
            startMediaServer(item);
            // The URL goes through StringUtils.trimChars with "/;" before CastApi receives it.
            String url = StringUtils.trimChars(buildMediaUrl(serverPort), "/;");

            // A fresh CastApi for each call. If the factory gives null, nothing is sent and no
            // message appears, while the new server keeps running.
            CastApi castApi = ApiClientFactory.create();
            if (castApi != null) {
                castApi.sendImage(url)
                    .enqueue(new CastFailureCallback(activity));
            }
        } else {
            showError();
        }
    }

    public final void castImageList(BaseActivity activity, List<MediaItem> items, int position) {
        if (CastManager.getInstance().device != null && isDeviceConnected()) {
            // The playlist is replaced before the index lookup. A position outside items throws
            // after the shared list has already been refilled.
            playlist.clear();
            playlist.addAll(items);
            startMediaServer(items.get(position));

            String url = StringUtils.trimChars(buildMediaUrl(serverPort), "/;");

            CastApi castApi = ApiClientFactory.create();
            if (castApi != null) {
                castApi.sendImage(url)
                    .enqueue(new ImageCastCallback(this, activity, position));
            }
        } else {
            showError();
        }
    }

    public final void castVideoList(BaseActivity activity, List<MediaItem> items, int position) {
        if (CastManager.getInstance().device != null && isDeviceConnected()) {
            playlist.clear();
            playlist.addAll(items);
            MediaItem item = items.get(position);
            startMediaServer(item);

            String url = StringUtils.trimChars(buildMediaUrl(serverPort), "/;");

            CastApi castApi = ApiClientFactory.create();
            if (castApi != null) {
                // Unlike sendImage, the video request also carries the title and MIME type.
                castApi.sendVideo(url, item.title, item.mimeType)
                    .enqueue(new VideoCastCallback(this, activity, position));
            }
        } else {
            showError();
        }
    }

    /**
     * Re-casts from an open video control screen. Its callback reports only failures.
     */
    public final void castVideo(CastControlVideoActivity activity, MediaItem item) {
        if (CastManager.getInstance().device != null && isDeviceConnected()) {
            startMediaServer(item);

            String url = StringUtils.trimChars(buildMediaUrl(serverPort), "/;");

            CastApi castApi = ApiClientFactory.create();
            if (castApi != null) {
                castApi
                    .sendVideo(url, item.title, item.mimeType)
                    .enqueue(new VideoCastErrorCallback(activity));
            }
        } else {
            showError();
        }
    }

    public final void castFromList(BaseActivity activity, List<MediaItem> items, int position) {
        if (CastManager.getInstance().device != null && isDeviceConnected()) {
            // The copy keeps the caller's later changes out of this cast. The same copy goes to
            // the runnable or the dialog path.
            ArrayList<MediaItem> itemsCopy = new ArrayList<>(items);
            MediaItem item = itemsCopy.get(position);
            this.startMediaServer(item);
            String url = buildMediaUrl(serverPort);
            if (TvKind.isSamsung(device)) {
                // The exit key is sent first. The cast itself runs 300 ms later on the main thread
                // through CastToTvRunnable.
                KeyCommandSender.sendKey("KEY_EXIT");
                new Handler(Looper.getMainLooper()).postDelayed(
                    new CastToTvRunnable(this, activity, url, item, itemsCopy, position), 300L);
            } else {
                this.playMediaWithDialog(activity, url, item.mimeType, item.title, "Cast to TV", itemsCopy, position);

            }
        } else {
            this.showError();
        }
    }


    public final void startMediaServer(MediaItem item) {
        Random random = new Random();

        // Stopping the old server closes its socket, which ends its accept loop, and waits for it.
        NanoHTTPD server = this.mediaServer;
        if (server != null) {
            server.stop();
        }

        // Random port from 1025 to 11023
        serverPort = 1025 + random.nextInt(9999);

        // The item's uri is resolved to a file path, and the server streams that file.
        String filePath = PictureFileHelper.getRealPathFromUri(context, item.uri);

        // The port is kept in serverPort for buildMediaUrl. nextInt(9999) returns 0 to 9998, so
        // ports run from 1025 to 11023. If start fails, the error is only printed and the URL
        // still points at this port.
        MediaServer newServer = this.mediaServer = new MediaServer(serverPort, filePath, item.mimeType);
        try {
            newServer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, then launches the media through Connect SDK's MediaPlayer.
     * MediaLaunchCallback receives the whole request, including the list copy and position, to act
     * on the result. With no connected device it opens the connect dialog instead.
     */
    public final void playMediaWithDialog(final Context context, String url, String mimeType, String title, String description, ArrayList<MediaItem> ar, int position) {
        if (isDeviceConnected()) {
            progressDialog = new ProgressDialog(context, R.style.Progress);
            progressDialog.setMessage(context.getString(R.string.cast_to_tv));
            this.progressDialog.setCancelable(true);
            // The check uses the attached activity, not the context the dialog was built on.
            if (!activity.isFinishing()) {
                this.progressDialog.show();
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(url, mimeType)
                .setTitle(title)
                .setDescription(description)
                .build();
            // Without the "MediaPlayer.Any" capability, the dialog is dismissed and nothing is
            // sent to the TV.
            if (device.hasCapability("MediaPlayer.Any")) {
                device.getCapability(MediaPlayer.class)
                    .playMedia(mediaInfo, false, new MediaLaunchCallback(this, title, description, mimeType, url, ar, context, position));
            } else {
                ProgressDialog progressDialog2 = this.progressDialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
            }
        } else {
            showConnectDialog();
        }
    }

    /**
     * The same launch as playMediaWithDialog, but with no progress dialog and a fixed description.
     * MediaLaunchListener handles the result.
     */
    public final void playMedia(final Context context, String url, String type, String title) {
        if (isDeviceConnected()) {
            MediaInfo mediaInfo = new MediaInfo.Builder(url, type)
                .setTitle(title)
                .setDescription("Cast to TV")
                .build();
            // A device lacking the capability gets nothing, and no message is shown.
            if (device.hasCapability("MediaPlayer.Any")) {
                device.getCapability(MediaPlayer.class)
                    .playMedia(mediaInfo, false, new MediaLaunchListener(this, title, type, url, context));
            }
        } else {
            showConnectDialog();
        }
    }

    /**
     * The order matters: playback is stopped while the device is still held and connected, so the
     * stop command can reach the TV. Only after that is the device disconnected and dropped.
     */
    public final void disconnect() {
        try {
            if (TvKind.isSamsung(device)) {
                KeyCommandSender.release();
            }
            stopPlayback();

            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }
            connectionState.setValue(false);
            // Overwrites the remembered id that onDeviceAdded compares against.
            SharedPreferences.Editor editor = context.getSharedPreferences("MultiCast", 0).edit();
            editor.putString("recentDeviceId", "");
            editor.commit();

            if (isDeviceConnected()) {
                device.disconnect();
            }
            device = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void stopPlayback() {
        if (isDeviceConnected() && mediaControl != null) {
            // The timer is cancelled only on this branch. When disconnect calls this, it cancels
            // the timer itself anyway.
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }

            // A null listener, so the outcome of the stop is not observed.
            mediaControl.stop(null);
        }
        // The observers get state 3 and the session ends even when nothing was playing.
        mediaControl = null;
        for (Map.Entry<String, PlayStateObserver> playStateObserver : playerListeners.entrySet()) {
            playStateObserver.getValue().onStateChanged(3);
        }
        session = null;
    }

    public final void togglePause() {
        if (isDeviceConnected() && mediaControl != null) {
            // Sends pause or play from the local flag, not from the TV's reported state. Pause
            // notifies state 2 and resume notifies 6.
            if (!paused) {
                mediaControl.pause(null);
                paused = true;
                for (Map.Entry<String, PlayStateObserver> player : playerListeners.entrySet()) {
                    player.getValue().onStateChanged(2);
                }
            } else {
                mediaControl.play(null);
                paused = false;
                for (Map.Entry<String, PlayStateObserver> player : playerListeners.entrySet()) {
                    player.getValue().onStateChanged(6);
                }
            }
        }
    }

    public final void volumeDown() {
        // The volume changes only while a mediaControl exists and the device supports volume up
        // and down.
        if (isDeviceConnected() && mediaControl != null && device.hasCapability("VolumeControl.UpDown")) {
            device.getCapability(VolumeControl.class).volumeDown(null);
        }
    }

    public final void volumeUp() {
        if (isDeviceConnected() && mediaControl != null && device.hasCapability("VolumeControl.UpDown")) {
            device.getCapability(VolumeControl.class).volumeUp(null);
        }
    }

    public static void log(String message) {
        Log.i("CastInstance", message);
    }

    public final String buildMediaUrl(int serverPort) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return "http://" + Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()) + ":" + serverPort;
    }

    public static void resetSession(CastManager manager) {
        // Does nothing when no observer is registered. Otherwise it disables the session right
        // away and leaves the reset to the main thread.
        if (manager.playerListeners.size() > 0) {
            if (manager.session != null) {
                manager.session.enabled = false;
            }
            new Handler(Looper.getMainLooper()).post(new SessionResetRunnable(manager));
        }
    }

    public static void updatePlayers(CastManager manager) {
        // Sends position, then duration, then state 1 to each observer.
        for (Map.Entry<String, PlayStateObserver> player : manager.playerListeners.entrySet()) {
            player.getValue().onPositionChanged(manager.position);
            player.getValue().onDurationChanged(manager.duration);
            player.getValue().onStateChanged(1);
        }
    }

    public static void startPolling(CastManager manager) {
        // Any running timer is cancelled first, so only one poll runs at a time.
        if (manager.pollTimer != null) {
            manager.pollTimer.cancel();
            manager.pollTimer = null;
        }
        manager.pollTimer = new Timer();
        // PositionPollTask runs at once and then every 1000 ms on the Timer's background thread,
        // not on the main thread.
        manager.pollTimer.schedule(new PositionPollTask(manager), 0L, TimeUnit.SECONDS.toMillis(1));
    }

}
