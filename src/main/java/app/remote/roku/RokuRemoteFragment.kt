/*
 * Turns a fragment into an on-screen Roku remote that sends key presses to the device held by
 * CastManager. Each button click, and each swipe or tap on the touchpad view, maps to an integer
 * code that sendKeyCode passes through c_2.c and runs as a KeypressTask on an IO thread. Voice
 * input uses the platform speech recognizer, and onActivityResult types the recognized text
 * through ApiClientFactory one character at a time. onCreateView must fill the lateinit binding
 * before onViewCreated wires listeners to it. A click counter shared across all clicks shows a
 * feedback dialog on the sixth connected click.
 */
package app.remote.roku

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.RecognizerIntent
import android.support.v4.media.session.c_2
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import api.ApiClientFactory
import api.KeyPrefixes
import api.NoOpCallback
import app.cast.AnalyticsUtils
import app.cast.CastManager
import app.cast.DpadGestureListener
import app.click.ActivityClickListener
import app.click.MultiActionClickListener
import listeners.IgnoreResult
import listeners.NoAction
import com.ixsavo.control.smart.toshibatv.R
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import command.KeypressCommand
import of.BrowserBarBinding
import of.RemoteButtonsBinding
import java.util.Locale
import keys.KeyCode
import rating.FeedbackDialog
import com.jaku.request.KeypressRequest
import task.KeypressTask
import views.ViewFinder

class RokuRemoteFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView. Any access before that, including from onViewCreated or
     * onClick, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BrowserBarBinding

    companion object {
        const val NONE = 0

    }


    /**
     * Does nothing when CastManager has no device, so swipes and clicks are silently dropped while
     * disconnected. The request URL is built from the device's IP address with port 8060. The task
     * runs on Schedulers.io, and its result is delivered on the main thread to IgnoreResult, which
     * discards it. requireActivity throws if the fragment is detached when this is called.
     */
    fun sendKeyCode(key: Int) {
        val device = CastManager.getInstance().device
        if (device != null) {
            val rokuKeypressCommand = KeypressCommand(
                KeypressRequest("http://" + device.getIpAddress() + ":8060", c_2.c(key)), null
            )
            Observable.fromCallable(KeypressTask(requireActivity().applicationContext, rokuKeypressCommand, KeyCode.keypress)).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(IgnoreResult())

        }
    }

    /**
     * Links the speech request started in onClick to the check in onActivityResult. A result
     * carrying any other request code is passed to super untouched.
     */
    private val requestCode = 147

    /**
     * Sends only the first recognition candidate. Keys are queued asynchronously with enqueue in
     * string order, and each one has its own NoOpCallback. If getService returns null, the safe
     * calls skip that character without an error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            val stringArrayListExtra = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (stringArrayListExtra?.get(0) != null) {
                // The recognized text is typed on the TV one character at a time
                val charArray =
                    stringArrayListExtra.get(0).map { it.toString() }
                for (char in charArray) {
                    // Worked example: "hi tv" becomes five presses, LIT_h, LIT_i, LIT_%20, LIT_t
                    // and LIT_v. The space is replaced so it can travel inside the keypress path.
                    var textKey = char
                    if (char == " ") {
                        textKey = "%20"
                    }
                    ApiClientFactory.getService()?.sendKeypress("${KeyPrefixes.LIT_}$textKey")?.enqueue(
                        NoOpCallback())
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Held in memory only, so it restarts at zero whenever a new fragment instance is created.
     * Only clicks made while a device is connected increase it.
     */
    private var pressCount = 0

    override fun onClick(view: View) {
        // While disconnected, a click opens the device picker and returns before counting,
        // vibrating or sending anything.
        if (!CastManager.getInstance().isDeviceConnected()){
            startActivity(Intent(requireContext(),DevicePickerActivity::class.java))
            return
        }
        pressCount++
        if (pressCount == 6) {


            val feedbackDialog = FeedbackDialog.FeedbackDialogBuilder(requireActivity())
            feedbackDialog.type = 1
            feedbackDialog.style = 0
            feedbackDialog.title = getString(R.string.app_name)
            feedbackDialog.iconRes = R.mipmap.ic_launcher
            feedbackDialog.email = "feedback@support.example"
            feedbackDialog.showRating = true
            feedbackDialog.showSendButton = true
            feedbackDialog.onSendClickListener = NoAction()
            feedbackDialog.negativeButtonText = "Maybe later"
            feedbackDialog.onRateClickListener = NoAction()
            feedbackDialog.accentColorRes = R.color.main
            val requestReviewDialog = feedbackDialog.build()
            // Lets a tap outside the dialog dismiss it, in addition to its own buttons.
            requestReviewDialog.setCanceledOnTouchOutside(true)
            requestReviewDialog.show()
        }

        val context = requireContext()
        // Preferences are read from a file named after the package on every click. Vibration
        // therefore only happens when KEY_VIBRATE has been stored as true, and the default is off.
        val sharedPreferences = context.getSharedPreferences(
            context.getPackageName().toString(), 0
        )
        if (sharedPreferences.getBoolean("KEY_VIBRATE", false)) {
            val version = Build.VERSION.SDK_INT
            val vibrator = context.getSystemService("vibrator") as Vibrator
            // From API 26 a one-shot VibrationEffect is used; older devices get a fixed 150 ms vibration.
            if (version >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(150)
            }
        }
        // Default code for branches that set nothing. backButton relies on it, so that click sends
        // 1.
        var a = 1
        // Branches are matched by view identity against the binding's fields. The else branch
        // returns without sending, but by then the press has already been counted and the
        // vibration has already run.
        when (view) {
            // Sends 10 and logs no analytics event, unlike most of the other buttons.
            binding.homeButton -> {
                a = 10
            }

            binding.backButton -> {
                AnalyticsUtils.logEventWithParam(
                    context, "click_home_scr_remote",
                    "tv_type", "Roku")
            }

            // Sends 20 and logs the power event.
            binding.settingsButton -> {
                a = 20
                AnalyticsUtils.logEventWithParam(
                    context, "click_power_scr_remote",
                    "tv_type", "Roku")
            }

            // Direction codes are 9 for up, 6 for left, 8 for down and 7 for right. The touchpad
            // swipe handlers in onViewCreated send the same numbers.
            binding.controls.upButton -> {
                a = 9
                AnalyticsUtils.logEventWithParam(context, "click_up_scr_remote",
                    "tv_type", "Roku")
            }

            binding.controls.leftButton -> {
                a = 6
                AnalyticsUtils.logEventWithParam(context, "click_left_scr_remote",
                    "tv_type", "Roku")
            }

            binding.controls.downButton -> {
                a = 8
                AnalyticsUtils.logEventWithParam(context, "click_down_scr_remote",
                    "tv_type", "Roku")
            }

            binding.controls.rightButton -> {
                a = 7
                AnalyticsUtils.logEventWithParam(context, "click_right_scr_remote",
                    "tv_type", "Roku")
            }

            // Sends 5, the same code the touchpad tap sends.
            binding.controls.okButton -> {
                a = 5
            }

            binding.searchButton -> {
                a = 2
            }

            binding.downloadButton -> {
                a = 4
            }

            binding.historyButton -> {
                a = 3
            }

            binding.newTabButton -> {
                a = 11
            }

            // Starts free-form speech recognition in the default locale's language tag. The typed
            // text is sent later by onActivityResult, not through sendKeyCode.
            binding.stopButton -> {
                AnalyticsUtils.logEventWithParam(context, "mic_click", "", "")


                    val intent =
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_text))
                    // startActivityForResult throws when no activity can handle the recognizer
                    // intent. The exception is swallowed, so the click then has no visible effect.
                    try {
                        startActivityForResult(intent, requestCode)
                    } catch (_: Exception) {
                    }


                // Returns early so the default code 1 is not sent for the mic click.
                return
            }

            binding.refreshButton -> {
                // Opens the keyboard dialog tagged with its class name. If fragmentManager is
                // null, the elvis return leaves onClick before the show call and before the return
                // below it.
                RokuKeyboardDialog().show(
                    this@RokuRemoteFragment.fragmentManager ?: return, RokuKeyboardDialog::class.java.name)
                return
            }

            binding.forwardButton -> {
                a = 12
            }

            binding.bookmarkButton -> {
                a = 18
                AnalyticsUtils.logEventWithParam(context, "click_mute_scr_remote",
                    "tv_type", "Roku")
            }

            // leftFrame sends 17 and rightFrame sends 19. Each logs the volume event that matches
            // its code.
            binding.leftFrame -> {
                a = 17
                AnalyticsUtils.logEventWithParam(context, "click_volume_down_scr_remote",
                    "tv_type", "Roku")
            }

            binding.rightFrame -> {
                a = 19
                AnalyticsUtils.logEventWithParam(context, "click_volume_up_scr_remote",
                    "tv_type", "Roku")
            }

            else -> return
        }
        // Only reached by branches that fell through the when block. The mic, keyboard and else
        // branches return before this line.
        sendKeyCode(a)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Inflates without a parent, so the root's layout params are not taken from the container
        // argument.
        val rootView: View = layoutInflater.inflate(R.layout.fragment_remote_roku,null,false)

        // Id of the view being looked up, reported when it is missing from the layout
        var id = R.id.btn_volume_down
        // Each failed lookup leaves the run block with return@run and skips to the exception
        // below. For example, a layout without ib_mic leaves id set to R.id.ib_mic, and the
        // message names that view.
        run {
            val btnVolumeDown = ViewFinder.findChildViewById(R.id.btn_volume_down, rootView) as FrameLayout? ?: return@run
            id = R.id.btn_volume_up
            val btnVolumeUp = ViewFinder.findChildViewById(R.id.btn_volume_up, rootView) as FrameLayout? ?: return@run
            id = R.id.dpad
            val dpad = ViewFinder.findChildViewById(R.id.dpad, rootView) ?: return@run
            // Binds the dpad subtree, which is where binding.controls and its direction buttons
            // come from.
            val dpadBinding = RemoteButtonsBinding.bind(dpad)
            id = R.id.dpad_section
            val dpadSection = ViewFinder.findChildViewById(R.id.dpad_section, rootView) as ConstraintLayout? ?: return@run
            id = R.id.fl_dpad_touchpad
            val flDpadTouchpad = ViewFinder.findChildViewById(R.id.fl_dpad_touchpad, rootView) as FrameLayout? ?: return@run
            id = R.id.guideline
            // The guidelines, ib_input, iv_dpad, ln_channel and ln_switch are checked for presence
            // only. A missing one still aborts inflation, but none of them is kept in the binding.
            ViewFinder.findChildViewById(R.id.guideline, rootView) as Guideline? ?: return@run
            id = R.id.guideline2
            ViewFinder.findChildViewById(R.id.guideline2, rootView) as Guideline? ?: return@run
            id = R.id.guideline3
            ViewFinder.findChildViewById(R.id.guideline3, rootView) as Guideline? ?: return@run
            id = R.id.ib_back
            val ibBack = ViewFinder.findChildViewById(R.id.ib_back, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_home
            val ibHome = ViewFinder.findChildViewById(R.id.ib_home, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_info
            val ibInfo = ViewFinder.findChildViewById(R.id.ib_info, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_input
            ViewFinder.findChildViewById(R.id.ib_input, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_keyboard
            val ibKeyboard = ViewFinder.findChildViewById(R.id.ib_keyboard, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_mic
            val ibMic = ViewFinder.findChildViewById(R.id.ib_mic, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_mute
            val ibMute = ViewFinder.findChildViewById(R.id.ib_mute, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_next
            val ibNext = ViewFinder.findChildViewById(R.id.ib_next, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_play_pause
            val ibPlayPause = ViewFinder.findChildViewById(R.id.ib_play_pause, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_power
            val ibPower = ViewFinder.findChildViewById(R.id.ib_power, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_prev
            val ibPrev = ViewFinder.findChildViewById(R.id.ib_prev, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_remote
            val ibRemote = ViewFinder.findChildViewById(R.id.ib_remote, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_replay
            val ibReplay = ViewFinder.findChildViewById(R.id.ib_replay, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.ib_touchpad
            val ibTouchpad = ViewFinder.findChildViewById(R.id.ib_touchpad, rootView) as AppCompatImageButton? ?: return@run
            id = R.id.iv_dpad
            ViewFinder.findChildViewById(R.id.iv_dpad, rootView) as ImageView? ?: return@run
            id = R.id.iv_touchpad
            val ivTouchpad = ViewFinder.findChildViewById(R.id.iv_touchpad, rootView) as AppCompatImageView? ?: return@run
            id = R.id.ln_channel
            ViewFinder.findChildViewById(R.id.ln_channel, rootView) as LinearLayoutCompat? ?: return@run
            id = R.id.ln_switch
            ViewFinder.findChildViewById(R.id.ln_switch, rootView) as LinearLayoutCompat? ?: return@run

            // Arguments are passed by position, so their order must match the BrowserBarBinding
            // constructor. The cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            val childViewHolder = BrowserBarBinding(rootView as ConstraintLayout,
                btnVolumeDown, btnVolumeUp, dpadBinding, dpadSection, flDpadTouchpad,
                ibBack, ibHome, ibInfo, ibKeyboard,
                ibMic, ibMute, ibNext, ibPlayPause,
                ibPower, ibPrev, ibRemote, ibReplay,
                ibTouchpad, ivTouchpad)

            binding = childViewHolder

            // Because run is inline, this returns from onCreateView itself, so the throw below
            // runs only when a lookup failed.
            return rootView
        }
        // getResourceName turns the stored ID into a readable name for the exception message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so recreating the view logs the screen event again.
        AnalyticsUtils.logEventWithParam(requireContext(), "scr_remote", "tv_type", "Roku")

        // These two buttons get their own listener classes and bypass onClick. They are not
        // subject to its connection check, counter or vibration.
        binding.tabButton.setOnClickListener(MultiActionClickListener(this, 6))
        binding.closeTabButton.setOnClickListener(
            ActivityClickListener(this, 5))

        binding.homeButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.settingsButton.setOnClickListener(this)

        binding.controls.upButton.setOnClickListener(this)
        binding.controls.downButton.setOnClickListener(this)
        binding.controls.leftButton.setOnClickListener(this)
        binding.controls.rightButton.setOnClickListener(this)
        binding.controls.okButton.setOnClickListener(this)

        binding.downloadButton.setOnClickListener(this)
        binding.searchButton.setOnClickListener(this)
        binding.historyButton.setOnClickListener(this)
        binding.homeButton.setOnClickListener(this)
        binding.newTabButton.setOnClickListener(this)
        binding.stopButton.setOnClickListener(this)
        binding.refreshButton.setOnClickListener(this)
        binding.forwardButton.setOnClickListener(this)

        binding.bookmarkButton.setOnClickListener(this)
        binding.rightFrame.setOnClickListener(this)
        binding.leftFrame.setOnClickListener(this)

        // Touchpad gestures call sendKeyCode directly. They skip the connection check, the press
        // counter and the vibration in onClick.
        binding.faviconView.setOnTouchListener(object :
            DpadGestureListener(requireContext()) {
            override fun onSwipeRight() {
                sendKeyCode(7)
                Log.d("111111111", "Right")
            }

            override fun onSwipeLeft() {
                sendKeyCode(6)
                Log.d("111111111", "Left")
            }

            override fun onSwipeTop() {
                sendKeyCode(9)
                Log.d("111111111", "Top")
            }

            override fun onSwipeBottom() {
                sendKeyCode(8)
                Log.d("111111111", "Bottom")
            }

            // Sends the OK code before handing the event to the parent listener's own tap
            // handling.
            override fun onTap(event: MotionEvent) {
                sendKeyCode(5)
                super.onTap(event)
            }
        })
    }
}
