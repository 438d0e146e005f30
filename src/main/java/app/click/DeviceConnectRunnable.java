/*
 * Handles two device-picker events, chosen by an int code. Action 0 adds a discovered device to
 * the picker's list and shows that list in place of the empty and search views. Action 1 acts on a
 * finished connection according to the TV type. Sony, LG, Roku and Samsung go on through AdHelper
 * to a navigation listener. Fire TV starts a status request over Retrofit, with a pairing request
 * when no token is stored, and Android TV opens a remote session with a progress dialog and a
 * 10-second error runnable; any other device is disconnected.
 */
package app.click;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.device.TvKind;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.github.kunal52.AndroidRemoteTv;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity.DevicePickerConnectionListener.MainNavigationListener;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity.DevicePickerConnectionListener.SonyConnectSuccessListener;

import app.remote.androidtv.RemoteHolder;

import api.CastApi;
import api.ConnectBody;

import app.cast.AnalyticsUtils;
import app.cast.CastManager;

import of.DevicePickerBinding;

import okhttp3.ResponseBody;

import network.RetrofitHolder;

import splash.ads.AdHelper;

public final class DeviceConnectRunnable implements Runnable {

	/**
	 * Selects the branch in run: 0 adds a device, 1 connects, and any other value does nothing;
	 * for 0 and 1, target must be a DevicePickerActivity and extra a ConnectableDevice, or the
	 * casts throw.
	 */
	public final int action;
	public final Object target;
	public final Object extra;

    public DeviceConnectRunnable(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

	@Override
	public final void run() {
		     switch (this.action) {
		      case 0:
		        addDevice((DevicePickerActivity)target, (ConnectableDevice)extra);
		        return;
		      case 1:
		        connectDevice((DevicePickerActivity)target, (ConnectableDevice)extra);
		        return;
		      default:
		        return;
		    }
	}
	
	/**
	 * Hides the toolbar and content views (8 is View.GONE), shows the item list (0 is
	 * View.VISIBLE), appends the device, and refreshes the adapter only if one exists.
	 */
	private void addDevice(DevicePickerActivity activity, ConnectableDevice device) {
	    DevicePickerBinding binding = activity.binding;
	    View lnEmpty = binding.toolbarLayout;
	    lnEmpty.setVisibility(8);
	    View rcvDevices = activity.binding.itemList;
	    rcvDevices.setVisibility(0);
	    View lnSearch = activity.binding.contentLayout;
	    lnSearch.setVisibility(8);
	    activity.devices.add(device);
	    RecyclerView.Adapter adapter = activity.adapter;
	    if (adapter != null)
	      adapter.notifyDataSetChanged();
	  }
	  
	  /**
	   * Marks the connection state true first, then picks one branch; the Sony and Fire TV checks
	   * read the device held by CastManager, while the later checks use the device argument.
	   */
	  private void connectDevice(DevicePickerActivity activity, ConnectableDevice device) {
	    CastManager.getInstance().connectionState.setValue(Boolean.TRUE);
	    if (TvKind.nameOf(CastManager.getInstance().device).equals("SonyTV")) {
	      AdHelper.show(activity, activity.getConnectionListener().new SonyConnectSuccessListener(activity));
	    } else if (TvKind.isFireTv(CastManager.getInstance().device)) {
	      AnalyticsUtils.logEventWithParam(activity, "connect_success_scr_device", "tv_type", "FireTV");
	      // A missing or empty "token" entry in the "APP" preferences gives length 0, which
	      // selects the pairing path below.
	      boolean hasToken = String.valueOf(activity.getSharedPreferences("APP", 0).getString("token", "")).length() > 0;
	      String ipAddress = CastManager.getInstance().device.getIpAddress();
	      retrofit2.Call<ResponseBody> statusCall = null;
	      retrofit2.Callback<ResponseBody> callback;
	      if (hasToken) {
	        RetrofitHolder.buildClient(ipAddress);
	        retrofit2.Retrofit client = RetrofitHolder.client;
	        CastApi castApi = client != null ? client.create(CastApi.class) : null;
	        if (castApi != null)
	          statusCall = castApi.getStatus();
	        // If no client or API could be built, the method returns without enqueuing anything
	        // and the connection state stays true.
	        if (statusCall == null)
	          return;
	        callback = new DeviceSelectCallback(activity);
	      } else {
	        // Without a token, a pairing call carrying the device's friendly name and a fixed code
	        // string is created but not run here; it is handed to SecretRequestCallback, and the
	        // status call is the one enqueued.
	        RetrofitHolder.buildPairingClient(ipAddress);
	        retrofit2.Retrofit pairingClient = RetrofitHolder.pairingClient;
	        CastApi pairingApi = pairingClient != null ? pairingClient.create(CastApi.class) : null;
	        retrofit2.Call pairingCall = pairingApi != null
	            ? pairingApi.connect("0987654321", new ConnectBody(CastManager.getInstance().device.getFriendlyName())) : null;
	        String ipAddress1 = CastManager.getInstance().device.getIpAddress();
	        RetrofitHolder.buildClient(ipAddress1);
	        retrofit2.Retrofit client = RetrofitHolder.client;
	        CastApi castApi = client != null ? client.create(CastApi.class) : null;
	        if (castApi != null)
	          statusCall = castApi.getStatus();
	        if (statusCall == null)
	          return;
	        callback = new SecretRequestCallback(pairingCall, activity);
	      }
	      // Enqueue is asynchronous, so the chosen callback takes over once the status response
	      // arrives.
	      statusCall.enqueue(callback);
	    } else if (TvKind.isAndroidTv(device)) {
	      AnalyticsUtils.logEventWithParam(activity, "connect_success_scr_device", "tv_type", "AndroidTv");
	      // The dialog is skipped if the activity is finishing, but the remote connection below
	      // still starts.
	      if (!activity.isFinishing()) {
	        activity.progressDialog = new ProgressDialog(activity, R.style.Progress);
	        ProgressDialog progress = activity.progressDialog;
	        progress.setMessage("Connecting...");
	        Dialog progressDialog = activity.progressDialog;
	        if (progressDialog != null)
	          progressDialog.setCancelable(false);
	        progressDialog = activity.progressDialog;
	        if (progressDialog != null)
	          progressDialog.show();
	      } 
	      // Stored in RemoteHolder so other code can reach the same remote session.
	      RemoteHolder.remote = new AndroidRemoteTv(activity);
	      AndroidRemoteTv remote = RemoteHolder.remote;
	      // After the connect starts, ConnectionErrorRunnable is posted to the main looper to run
	      // 10000 ms later, whatever the connect outcome.
	      remote.connect(CastManager.getInstance().device.getIpAddress(), new RemoteTvListener(activity));
	      (new Handler(Looper.getMainLooper())).postDelayed(new ConnectionErrorRunnable(activity), 10000L);
	    } else if (!TvKind.isLg(device) && !TvKind.isRoku(device) && !TvKind.isSamsung(device)) {
	      // Reached only when the device is none of Sony, Fire TV, Android TV, LG, Roku or
	      // Samsung; the state set to true above is undone by disconnect.
	      AnalyticsUtils.logEventWithParam(activity, "device_is_not_supported", "", "");
	      CastManager.getInstance().disconnect();
	      Toast.makeText(activity, "Your device is not supported", 0).show();
	    } else {
	      // The three checks are independent, so a device matching several types logs an event for
	      // each.
	      if (TvKind.isLg(device))
	        AnalyticsUtils.logEventWithParam(activity, "connect_success_scr_device", "tv_type", "Lg"); 
	      if (TvKind.isRoku(device))
	        AnalyticsUtils.logEventWithParam(activity, "connect_success_scr_device", "tv_type", "Roku"); 
	      if (TvKind.isSamsung(device))
	        AnalyticsUtils.logEventWithParam(activity, "connect_success_scr_device", "tv_type", "Samsung"); 
	      AdHelper.show(activity, activity.getConnectionListener().new MainNavigationListener(activity));
	    } 
	  }

}
