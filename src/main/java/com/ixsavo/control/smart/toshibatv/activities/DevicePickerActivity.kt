/*
 * Discovers TVs on the local network and lists them so the user can pick one to connect to.
 * onCreate checks that the layout has all of its views and builds the binding from them. If Wi-Fi
 * is off, it opens WifiActivity and finishes. Otherwise it wires the toolbar clicks, the list
 * adapter over the shared devices set, a delayed hide and a banner ad. onResume clears the set,
 * starts discovery and registers this activity as the discovery listener, and onStop clears the
 * set and unregisters. Discovered devices go to DeviceConnectRunnable on the UI thread, and the
 * inner connection listener handles readiness, PIN pairing and failure.
 */
package com.ixsavo.control.smart.toshibatv.activities

import adactions.AdAction
import app.browse.DeviceListAdapter
import adlisteners.BannerCallback
import app.ads.AdViewLoader
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArraySet
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.device.TvKind
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import of.DevicePickerBinding
import callbacks.ConnectingDeviceChooser
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.gms.ads.AdSize
import com.ixsavo.control.smart.toshibatv.R
import com.ixsavo.control.smart.toshibatv.sony.activities.PinAuthenticateActivity
import app.cast.AnalyticsUtils
import app.cast.CastManager
import app.click.DeviceConnectRunnable
import app.click.DismissKeyboardListener
import app.click.MultiActionClickListener
import app.click.PairingKeyClickListener
import app.click.PickerClickListener
import app.click.ToolbarClickListener
import views.ViewFinder

class DevicePickerActivity : BaseActivity(), DiscoveryManagerListener {
    /**
     * Backs the list adapter. onResume, onStop and onDeviceRemoved clear it or remove from it and
     * then notify the adapter, and as an ArraySet it holds one entry per equal device.
     */
    @JvmField val devices: ArraySet<ConnectableDevice> = ArraySet<ConnectableDevice>()
    @JvmField var adapter: DeviceListAdapter? = null
    lateinit var binding: DevicePickerBinding

    /**
     * Created in onCreate only after the Wi-Fi check passes, so it stays null when onCreate
     * returns early, and onDestroy tests for that.
     */
    @JvmField var handler: Handler? = null
    /**
     * Set by onPairingRequired and dismissed and cleared by onConnectionFailed, so at most the
     * latest PIN dialog is tracked.
     */
    var pairingDialog: AlertDialog? = null
    var errorDialog: AlertDialog? = null
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * One listener object per activity. It is an inner class so its callbacks can reach this
     * activity's dialogs, isFinishing and context.
     */
    val connectionListener = DevicePickerConnectionListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DiscoveryManager is initialized here, before onResume starts discovery through
        // CastManager.
        DiscoveryManager.init(applicationContext)
        CastManager.getInstance().context = applicationContext
        val view = layoutInflater.inflate(R.layout.activity_device_picker, null, false)
        // every view of the layout must be present; the first missing one is reported by name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Views that are not kept in the binding are still looked up, so the layout check covers
        // them too. A view found with another type fails the cast with ClassCastException rather
        // than reaching missingView.
        ViewFinder.find(R.id.appCompatTextView, view) as AppCompatTextView?
            ?: missingView(R.id.appCompatTextView)
        ViewFinder.find(R.id.appCompatTextView2, view) as AppCompatTextView?
            ?: missingView(R.id.appCompatTextView2)
        ViewFinder.find(R.id.cl_main, view) as ConstraintLayout?
            ?: missingView(R.id.cl_main)
        val flBanner = ViewFinder.find(R.id.fl_banner, view) as FrameLayout?
            ?: missingView(R.id.fl_banner)
        ViewFinder.find(R.id.guideline4, view) as Guideline?
            ?: missingView(R.id.guideline4)
        ViewFinder.find(R.id.guideline5, view) as Guideline?
            ?: missingView(R.id.guideline5)
        val ivBack = ViewFinder.find(R.id.iv_back, view) as AppCompatImageView?
            ?: missingView(R.id.iv_back)
        val ivHowToConnect = ViewFinder.find(R.id.iv_how_to_connect, view) as AppCompatImageView?
            ?: missingView(R.id.iv_how_to_connect)
        val ivRefesh = ViewFinder.find(R.id.iv_refesh, view) as AppCompatImageView?
            ?: missingView(R.id.iv_refesh)
        val lnEmpty = ViewFinder.find(R.id.ln_empty, view) as LinearLayoutCompat?
            ?: missingView(R.id.ln_empty)
        val lnSearch = ViewFinder.find(R.id.ln_search, view) as ConstraintLayout?
            ?: missingView(R.id.ln_search)
        val rcvDevices = ViewFinder.find(R.id.rcv_devices, view) as RecyclerView?
            ?: missingView(R.id.rcv_devices)
        ViewFinder.find(R.id.rl_toolbar, view) as RelativeLayout?
            ?: missingView(R.id.rl_toolbar)
        ViewFinder.find(R.id.tv_empty, view) as AppCompatTextView?
            ?: missingView(R.id.tv_empty)
        // The inflated root must itself be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = DevicePickerBinding(
            root, flBanner, ivBack, ivHowToConnect, ivRefesh, lnEmpty, lnSearch, rcvDevices
        )
        setContentView(root)
        AnalyticsUtils.logEventWithParam(this, "scr_device", "", "")
        // When Wi-Fi is off, the return skips all wiring, so adapter and handler stay null.
        // Android then goes from onCreate straight to onDestroy, and the null-aware calls
        // elsewhere cover that path.
        val wifi = getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifi.isWifiEnabled) {
            val intent = Intent(this@DevicePickerActivity, WifiActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        binding.centerImage.setOnClickListener(ToolbarClickListener(this, 0))
        binding.leftImage.setOnClickListener(MultiActionClickListener(this, 0))
        val layoutManager = LinearLayoutManager(this)
        binding.itemList.layoutManager = layoutManager
        adapter = DeviceListAdapter(
            ConnectingDeviceChooser(this), devices
        )
        binding.itemList.adapter = adapter
        val looper = Looper.getMainLooper()
        handler = Handler(looper)
        // After 4000 ms the view is set to GONE whatever discovery has found. The handler runs it
        // on the main looper.
        handler!!.postDelayed({ binding.contentLayout.setVisibility(View.GONE) }, 4000)
        binding.rightImage.setOnClickListener(PickerClickListener(this, 0))
        // The banner is placed in headerFrame. A failed load hides the frame, and a loaded ad
        // resizes it.
        AdViewLoader.loadBanner(
            this@DevicePickerActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", binding.headerFrame,
            object : BannerCallback {

                override fun onAdOpened() {

                }

                override fun onAdClosed() {

                }

                override fun onAdFailed() {
                    AnalyticsUtils.hide(binding.headerFrame)
                }

                override fun onAdLoaded(adSize: AdSize) {
                    val layoutParams = binding.headerFrame.layoutParams
                    // The ad height is converted to pixels for this screen. For example, a 50 dp
                    // banner at density 3 gives 150 px.
                    layoutParams.height = adSize.getHeightInPixels(this@DevicePickerActivity)
                    binding.headerFrame.layoutParams = layoutParams

                }

            }
        )
    }

    /**
     * Stale entries are cleared and the list is redrawn before a new discovery starts, so only
     * devices found during this visible period appear. super.onResume runs last.
     */
    override fun onResume() {
        devices.clear()
        adapter?.notifyDataSetChanged()
        CastManager.getInstance().startDiscovery()
        CastManager.getInstance()
            .discoveryManager
            .addListener(this)
        super.onResume()
    }

    override fun onDeviceAdded(
        manager: DiscoveryManager,
        device: ConnectableDevice?,
    ) {
        // Fire TV and Android TV devices are passed on with no serviceId check.
        if (TvKind.isFireTv(device) ||
            TvKind.isAndroidTv(device)
        ) {
            runOnUiThread(
                DeviceConnectRunnable(
                    0,
                    this,
                    device
                )
            )
            return
        }
        // Otherwise a device with a null serviceId, or one whose serviceId contains "DIAL",
        // is ignored.
        val deviceServiceId = device?.serviceId
        // The contains test is case-sensitive. For example, "DLNA" passes and "DIAL" is skipped,
        // but "dial" would pass.
        if (deviceServiceId != null && !deviceServiceId.contains("DIAL")) {
            // runOnUiThread runs the runnable at once when called on the main thread and posts it
            // otherwise.
            runOnUiThread(DeviceConnectRunnable(0, this, device))
        }
    }

    /**
     * Updates are ignored, so a device whose services change is not filtered again.
     */
    override fun onDeviceUpdated(
        manager: DiscoveryManager,
        device: ConnectableDevice?,
    ) {
    }

    override fun onDeviceRemoved(
        manager: DiscoveryManager,
        device: ConnectableDevice?,
    ) {
        // Removal matches by equality, and a device not in the set leaves it unchanged.
        devices.remove(device)
        adapter?.notifyDataSetChanged()
    }

    override fun onDiscoveryFailed(
        manager: DiscoveryManager,
        error: ServiceCommandError?,
    ) {
        // error.toString() on a null error yields "null" instead of throwing.
        Log.e("Discovery Failed", error.toString())
    }

    override fun onStop() {
        // clear discover item
        devices.clear()
        adapter?.notifyDataSetChanged()
        // onResume adds the listener again
        DiscoveryManager.getInstance().removeListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        // remove all callback
        if (handler != null) {
            // Passing null removes every pending callback, the delayed hide and the scan's end
            // too; until then they run even while the screen is stopped.
            handler?.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    inner class DevicePickerConnectionListener : ConnectableDeviceListener {
        /**
         * Readiness reported after the activity starts finishing is dropped, so nothing runs for a
         * closing screen. The runnable gets 1 here, where discovery passes 0.
         */
        override fun onDeviceReady(device: ConnectableDevice) {
            if (!isFinishing) {
                runOnUiThread(DeviceConnectRunnable(1, this@DevicePickerActivity, device))
            }
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
        }

        override fun onPairingRequired(
            device: ConnectableDevice,
            service: DeviceService,
            pairingType: DeviceService.PairingType,
        ) {
            // Only PIN_CODE pairing shows a dialog, and any other pairing type gets no response
            // here.
            if (pairingType == DeviceService.PairingType.PIN_CODE) {
                val dialogView: View = View.inflate(
                    this@DevicePickerActivity,
                    R.layout.input_code_dialog, null
                )
                val input = dialogView.findViewById<EditText>(R.id.input)
                // The field is limited to one line, so the code is typed on a single row.
                input.apply { maxLines = 1 }
                val imm =
                    applicationContext
                        .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // OK hands the input manager and field to PairingKeyClickListener, and Cancel
                // hands them to DismissKeyboardListener. The dialog is stored so
                // onConnectionFailed can close it.
                pairingDialog = AlertDialog.Builder(this@DevicePickerActivity)
                    .setTitle("Enter the code you see on TV")
                    .setView(dialogView)
                    .setPositiveButton(android.R.string.ok, PairingKeyClickListener(imm, input))
                    .setNegativeButton(
                        android.R.string.cancel,
                        DismissKeyboardListener(imm, input)
                    )
                    .create()
                // Showing a dialog on a finishing activity can fail for lack of a window, so it is
                // shown only while the activity is live.
                if (!isFinishing) pairingDialog?.show()
            }
        }

        override fun onConnectionFailed(
            device: ConnectableDevice,
            error: ServiceCommandError?,
        ) {
            // event log
            AnalyticsUtils.logEvent(this@DevicePickerActivity, "connect_fail")
            // A PIN dialog still showing is closed with the failed connection.
            pairingDialog?.dismiss()
            pairingDialog = null
            // If the error or its message is null, the toast text is the string "null".
            Toast.makeText(this@DevicePickerActivity, error?.message.toString(), Toast.LENGTH_SHORT).show()
        }

        override fun onCapabilityUpdated(
            device: ConnectableDevice,
            added: List<String>?,
            removed: List<String>?,
        ) {
        }

        /**
         * Runs after an ad action finishes and opens PinAuthenticateActivity. It reads the IP
         * address and friendly name from CastManager's current device at that moment, so a device
         * must already be set there. It then logs a success event tagged Sony, and this activity
         * stays open.
         */
        inner class SonyConnectSuccessListener(private val activity: DevicePickerActivity) : AdAction.Callback {
            override fun onFinished() {
                activity.startActivity(
                    Intent(activity, PinAuthenticateActivity::class.java).apply {
                        putExtra("deviceIp", CastManager.getInstance().device.ipAddress)
                        putExtra("deviceName", CastManager.getInstance().device.friendlyName)

                    }
                )
                // event log
                AnalyticsUtils.logEventWithParam(
                    activity,
                    "connect_success_scr_device",
                    "tv_type",
                    "Sony"
                )
            }
        }

        inner class MainNavigationListener(private val activity: DevicePickerActivity) : AdAction.Callback {
            override fun onFinished() {
                val i = Intent(activity, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes this picker and every activity below it, so
                // MainActivity becomes the task's only activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(i)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }

}
