/*
 * Turns remote-control buttons and touchpad gestures into remote key codes and passes them to
 * AndroidTvKeySender on background coroutines. onCreateView inflates the layout, checks that every
 * required child exists and packs them into a ScrollControlsBinding. onViewCreated then registers
 * the fragment itself as the click listener for every button and a TouchpadGestureListener on the
 * touchpad image. Each click goes through onClick, which asks AdsManager whether the user is
 * premium: if so it counts the click, may prompt for a rating, may vibrate and then acts on the
 * clicked view; if not it shows a connect dialog and sends nothing. The binding field is the
 * shared state, so onCreateView must have assigned it before onViewCreated or onClick read it.
 */
package app.remote.androidtv

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.github.kunal52.remote.Remotemessage
import com.ixsavo.control.smart.toshibatv.R

import of.ConnectDialogBinding
import of.ScrollControlsBinding
import of.RemoteButtonsBinding

import rating.FeedbackDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import util.AdsManager
import app.cast.AnalyticsUtils
import app.cast.DpadGestureListener

import views.ViewFinder

/**
 * The fragment is its own View.OnClickListener, so one onClick method serves the three tab buttons
 * and all key buttons, and tells them apart by comparing the clicked view with the binding's
 * fields.
 */
class AndroidTvRemoteFragment : Fragment(), View.OnClickListener {

    companion object {
        const val NONE = 0
    }

    /**
     * Assigned only inside onCreateView, and only after every lookup has succeeded; as with any
     * lateinit, reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollControlsBinding

    /**
     * Returns binding.root when every lookup succeeds; otherwise it throws, and binding is never
     * assigned for this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This uses the fragment's own layoutInflater rather than the inflater parameter, with a
        // null parent, so the top element's layout_ attributes are not turned into layout params
        // at inflate time.
        val view = layoutInflater.inflate(R.layout.fragment_remote_android_tv, null, false)
        // Look up every required child view; the first missing one is reported by its id
        var id = R.id.btn_channel_down
        // The labelled run block lets any failed lookup leave with return@bind while still inside
        // onCreateView. id is reassigned just before each lookup, so after an early exit it holds
        // the id of the view that came back null; for example, if the first four lookups succeed
        // and the fifth fails, it holds R.id.btn_five.
        run bind@{
            // The nullable cast passes a null result on to the elvis and return@bind, but a view
            // that exists with another type is not treated as missing: the cast throws
            // ClassCastException.
            val btnChannelDown = ViewFinder.findChildViewById(R.id.btn_channel_down, view) as AppCompatImageView? ?: return@bind
            id = R.id.btn_channel_up
            val btnChannelUp = ViewFinder.findChildViewById(R.id.btn_channel_up, view) as AppCompatImageView? ?: return@bind
            id = R.id.btn_eight
            val btnEight = ViewFinder.findChildViewById(R.id.btn_eight, view) as ImageButton? ?: return@bind
            id = R.id.btn_five
            val btnFive = ViewFinder.findChildViewById(R.id.btn_five, view) as ImageButton? ?: return@bind
            id = R.id.btn_four
            val btnFour = ViewFinder.findChildViewById(R.id.btn_four, view) as ImageButton? ?: return@bind
            id = R.id.btn_nine
            val btnNine = ViewFinder.findChildViewById(R.id.btn_nine, view) as ImageButton? ?: return@bind
            id = R.id.btn_one
            val btnOne = ViewFinder.findChildViewById(R.id.btn_one, view) as ImageButton? ?: return@bind
            id = R.id.btn_seven
            val btnSeven = ViewFinder.findChildViewById(R.id.btn_seven, view) as ImageButton? ?: return@bind
            id = R.id.btn_six
            val btnSix = ViewFinder.findChildViewById(R.id.btn_six, view) as ImageButton? ?: return@bind
            id = R.id.btn_three
            val btnThree = ViewFinder.findChildViewById(R.id.btn_three, view) as ImageButton? ?: return@bind
            id = R.id.btn_two
            val btnTwo = ViewFinder.findChildViewById(R.id.btn_two, view) as ImageButton? ?: return@bind
            id = R.id.btn_vol_down
            val btnVolDown = ViewFinder.findChildViewById(R.id.btn_vol_down, view) as AppCompatImageView? ?: return@bind
            id = R.id.btn_vol_up
            val btnVolUp = ViewFinder.findChildViewById(R.id.btn_vol_up, view) as AppCompatImageView? ?: return@bind
            id = R.id.btn_zero
            val btnZero = ViewFinder.findChildViewById(R.id.btn_zero, view) as ImageButton? ?: return@bind
            id = R.id.dpad
            // The dpad child is not cast; RemoteButtonsBinding.bind wraps it so that its up, down,
            // left, right and OK buttons can be reached as binding.dpad fields.
            val dpadView = ViewFinder.findChildViewById(R.id.dpad, view) ?: return@bind
            val dpad = RemoteButtonsBinding.bind(dpadView)
            id = R.id.dpad_section
            val dpadSection = ViewFinder.findChildViewById(R.id.dpad_section, view) as ConstraintLayout? ?: return@bind
            id = R.id.fl_num_and_trackpad
            val flNumAndTrackpad = ViewFinder.findChildViewById(R.id.fl_num_and_trackpad, view) as FrameLayout? ?: return@bind
            id = R.id.guideline
            // The guideline, iv_dpad, ln_channel, ln_switch and ln_volume lookups only check that
            // the views exist; their results are discarded and not passed to
            // ScrollControlsBinding.
            ViewFinder.findChildViewById(R.id.guideline, view) as Guideline? ?: return@bind
            id = R.id.ib_home
            val ibHome = ViewFinder.findChildViewById(R.id.ib_home, view) as AppCompatImageButton? ?: return@bind
            id = R.id.ib_numpad
            val ibNumpad = ViewFinder.findChildViewById(R.id.ib_numpad, view) as AppCompatImageButton? ?: return@bind
            id = R.id.ib_power
            val ibPower = ViewFinder.findChildViewById(R.id.ib_power, view) as AppCompatImageButton? ?: return@bind
            id = R.id.ib_remote
            val ibRemote = ViewFinder.findChildViewById(R.id.ib_remote, view) as AppCompatImageButton? ?: return@bind
            id = R.id.ib_touchpad
            val ibTouchpad = ViewFinder.findChildViewById(R.id.ib_touchpad, view) as AppCompatImageButton? ?: return@bind
            id = R.id.iv_back
            val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_dpad
            ViewFinder.findChildViewById(R.id.iv_dpad, view) as ImageView? ?: return@bind
            id = R.id.iv_exit
            val ivExit = ViewFinder.findChildViewById(R.id.iv_exit, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_guide
            val ivGuide = ViewFinder.findChildViewById(R.id.iv_guide, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_mute
            val ivMute = ViewFinder.findChildViewById(R.id.iv_mute, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_next
            val ivNext = ViewFinder.findChildViewById(R.id.iv_next, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_pause
            val ivPause = ViewFinder.findChildViewById(R.id.iv_pause, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_play
            val ivPlay = ViewFinder.findChildViewById(R.id.iv_play, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_prev
            val ivPrev = ViewFinder.findChildViewById(R.id.iv_prev, view) as AppCompatImageView? ?: return@bind
            id = R.id.iv_touchpad
            val ivTouchpad = ViewFinder.findChildViewById(R.id.iv_touchpad, view) as AppCompatImageView? ?: return@bind
            id = R.id.ln_channel
            ViewFinder.findChildViewById(R.id.ln_channel, view) as LinearLayoutCompat? ?: return@bind
            id = R.id.ln_numpad
            val lnNumpad = ViewFinder.findChildViewById(R.id.ln_numpad, view) as LinearLayoutCompat? ?: return@bind
            id = R.id.ln_switch
            ViewFinder.findChildViewById(R.id.ln_switch, view) as LinearLayoutCompat? ?: return@bind
            id = R.id.ln_volume
            ViewFinder.findChildViewById(R.id.ln_volume, view) as LinearLayoutCompat? ?: return@bind
            // The root is cast to ScrollView, so the layout's top element must be a ScrollView or
            // this line throws. The arguments must follow the constructor's order exactly, because
            // many share a type, such as the ten digit ImageButtons, and swapping two of them
            // would still compile.
            binding = ScrollControlsBinding(
                view as ScrollView, btnChannelDown,
                btnChannelUp, btnEight, btnFive, btnFour,
                btnNine, btnOne, btnSeven, btnSix,
                btnThree, btnTwo, btnVolDown, btnVolUp, btnZero,
                dpad, dpadSection, flNumAndTrackpad, ibHome, ibNumpad,
                ibPower, ibRemote, ibTouchpad, ivBack,
                ivExit, ivGuide, ivMute, ivNext, ivPause,
                ivPlay, ivPrev, ivTouchpad, lnNumpad
            )
            // This returns from onCreateView itself, not just from the run block, so the throw
            // below is reached only when some lookup returned null.
            return binding.root
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Counts clicks handled while the premium check passes. It belongs to the fragment instance,
     * so it survives view recreation and starts at zero only for a new instance. The rating dialog
     * fires only when the count equals 6 exactly, so it appears at most once per instance.
     */
    var clickCount = 0
    /**
     * Runs after onCreateView has assigned binding, which every line below relies on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen event is logged each time the view is created, so a recreated view logs it
        // again.
        AnalyticsUtils.logEventWithParam(requireContext(), "scr_remote", "tv_type", "AndroidTv")
        // A button left out here never reaches onClick. A button added here also needs a branch in
        // onClick's when, or its click falls through without sending a key.
        binding.ibRemote.setOnClickListener(this)
        binding.ibTouchpad.setOnClickListener(this)
        binding.ibNumpad.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivExit.setOnClickListener(this)

        binding.dpad.upButton.setOnClickListener(this)
        binding.dpad.rightButton.setOnClickListener(this)
        binding.dpad.downButton.setOnClickListener(this)
        binding.dpad.leftButton.setOnClickListener(this)
        binding.dpad.okButton.setOnClickListener(this)

        binding.btnChannelUp.setOnClickListener(this)
        binding.btnChannelDown.setOnClickListener(this)

        binding.btnVolUp.setOnClickListener(this)
        binding.btnVolDown.setOnClickListener(this)

        binding.ivGuide.setOnClickListener(this)
        binding.ivMute.setOnClickListener(this)

        binding.ivPlay.setOnClickListener(this)

        binding.ivPrev.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivPause.setOnClickListener(this)

        binding.btnZero.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
        binding.btnTwo.setOnClickListener(this)
        binding.btnThree.setOnClickListener(this)
        binding.btnFour.setOnClickListener(this)
        binding.btnFive.setOnClickListener(this)
        binding.btnSix.setOnClickListener(this)
        binding.btnSeven.setOnClickListener(this)
        binding.btnEight.setOnClickListener(this)
        binding.btnNine.setOnClickListener(this)

        // The gesture listener receives the touchpad image's raw touch events and sends keys
        // itself, bypassing onClick. Touchpad input therefore does not count toward clickCount,
        // trigger vibration or pass through the premium check.
        val touchpadGestureListener = TouchpadGestureListener(requireContext())
        binding.ivTouchpad.setOnTouchListener(touchpadGestureListener)
    }

    /**
     * v is nullable by the interface signature; a null view still counts and may vibrate in the
     * premium branch, but it matches no when branch.
     */
    override fun onClick(v: View?) {
        // The tab buttons fall under this check too, so without premium the three panels cannot be
        // switched and every click opens the connect dialog instead.
        if (AdsManager.getInstance().isPremium()) {
            // The counter goes up before the rating check, so the sixth premium click, whatever
            // button it was, shows the dialog and is still dispatched by the when below.
            clickCount++
            // Ask for a rating on the sixth click
            if (clickCount == 6) {
                // The builder takes the activity rather than the fragment context, and the dialog
                // is shown at once on the click that makes clickCount 6. The send and rate
                // listeners are empty lambdas, so this fragment does nothing further when those
                // buttons are pressed.
                val feedbackBuilder = FeedbackDialog.FeedbackDialogBuilder(requireActivity())
                feedbackBuilder.type = 1
                feedbackBuilder.style = 0
                feedbackBuilder.title = getString(R.string.app_name)
                feedbackBuilder.iconRes = R.mipmap.ic_launcher
                feedbackBuilder.email = "support@app.example"
                feedbackBuilder.showRating = true
                feedbackBuilder.showSendButton = true
                feedbackBuilder.onSendClickListener = { }
                feedbackBuilder.negativeButtonText = "Maybe later"
                feedbackBuilder.onRateClickListener = { }
                feedbackBuilder.accentColorRes = R.color.main
                val feedbackDialog = feedbackBuilder.build()
                // Touching outside the dialog dismisses it.
                feedbackDialog.setCanceledOnTouchOutside(true)
                feedbackDialog.show()
            }
            //Add Vibrate
            val context = requireContext()
            // Reads the preference file named after the package in mode 0 (private). An absent
            // KEY_VIBRATE counts as false, so there is no vibration until something stores true.
            // When enabled, every premium click vibrates, including tab switches and the click
            // that opens the rating dialog.
            val mvibrate = context.getSharedPreferences(context.packageName, 0).getBoolean("KEY_VIBRATE", false)
            if (mvibrate) {
                val sdk = Build.VERSION.SDK_INT
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // From API 26 (O) the call takes a one-shot VibrationEffect. Older versions use the
                // millisecond overload, here 150 ms.
                if (sdk >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(150)
                }
            }
            // Views are compared by equality, which for views is identity. Only the first matching
            // branch runs, and a view that matches none does nothing further.
            when (v) {
                // Each of the three tab branches marks its own tab selected, resets the other two
                // to a transparent background and their off icons, and leaves exactly one of
                // dpadSection, lnNumpad and ivTouchpad visible. A new panel would have to be
                // hidden in all three branches to keep that true.
                binding.ibRemote -> {
                    binding.ibRemote.setBackgroundResource(R.drawable.bg_tab_selected)
                    binding.ibRemote.setImageResource(R.drawable.ic_remote_ad_selected)
                    binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
                    binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)
                    binding.ibNumpad.setBackgroundColor(Color.TRANSPARENT)
                    binding.ibNumpad.setImageResource(R.drawable.ic_numpad_off)
                    binding.dpadSection.visibility = View.VISIBLE
                    binding.ivTouchpad.visibility = View.GONE
                    binding.lnNumpad.visibility = View.GONE
                }

                binding.ibNumpad -> {
                    binding.ibNumpad.setBackgroundResource(R.drawable.bg_tab_selected)
                    binding.ibNumpad.setImageResource(R.drawable.iv_numpad)
                    binding.ibRemote.setBackgroundColor(Color.TRANSPARENT)
                    binding.ibRemote.setImageResource(R.drawable.ic_remote_ad_off)
                    binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
                    binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)
                    binding.dpadSection.visibility = View.GONE
                    binding.ivTouchpad.visibility = View.GONE
                    binding.lnNumpad.visibility = View.VISIBLE
                }

                // Making the touchpad image visible is what lets TouchpadGestureListener receive
                // touches, since a GONE view gets no touch events.
                binding.ibTouchpad -> {
                    binding.ibTouchpad.setBackgroundResource(R.drawable.bg_tab_selected)
                    binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad)
                    binding.ibRemote.setBackgroundColor(Color.TRANSPARENT)
                    binding.ibRemote.setImageResource(R.drawable.ic_remote_ad_off)
                    binding.ibNumpad.setBackgroundColor(Color.TRANSPARENT)
                    binding.ibNumpad.setImageResource(R.drawable.ic_numpad_off)
                    binding.dpadSection.visibility = View.GONE
                    binding.lnNumpad.visibility = View.GONE
                    binding.ivTouchpad.visibility = View.VISIBLE
                }

                // The analytics call runs synchronously on the click thread; only the key send
                // moves to the IO dispatcher.
                binding.ibHome -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_home_scr_remote", "tv_type", "AndroidTv")
                    // Each send runs in a fresh CoroutineScope on Dispatchers.IO that nothing in
                    // this fragment keeps or cancels, so a send that has started carries on even
                    // if the fragment goes away. The inner launch starts a child of the outer
                    // coroutine, which completes once the child does. Repeated clicks start
                    // independent coroutines, and this code does not order their sends.
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_HOME)
                        }
                    }
                }

                binding.ibPower -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_power_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_POWER)
                        }
                    }
                }

                binding.ivBack -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_BACK)
                        }
                    }
                }

                binding.ivExit -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_BACK)
                        }
                    }
                }

                // The four direction branches each log their own analytics event before sending;
                // the OK branch below sends KEYCODE_DPAD_CENTER without logging.
                binding.dpad.upButton -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_up_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP)
                        }
                    }
                }

                binding.dpad.leftButton -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_left_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT)
                        }
                    }
                }

                binding.dpad.downButton -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_down_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN)
                        }
                    }
                }

                binding.dpad.rightButton -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_right_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT)
                        }
                    }
                }

                binding.dpad.okButton -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER)
                        }
                    }
                }

                // Volume up, volume down and mute log events; the channel, media and digit buttons
                // send their keys without logging.
                binding.btnVolUp -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_volume_up_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_UP)
                        }
                    }
                }

                binding.btnVolDown -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_volume_down_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_DOWN)
                        }
                    }
                }

                binding.ivGuide -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_MENU)
                        }
                    }
                }

                binding.ivMute -> {
                    AnalyticsUtils.logEventWithParam(requireContext(), "click_mute_scr_remote", "tv_type", "AndroidTv")
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_MUTE)
                        }
                    }
                }

                binding.ivPlay -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PLAY)
                        }
                    }
                }

                binding.ivPrev -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS)
                        }
                    }
                }

                binding.ivNext -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_NEXT)
                        }
                    }
                }

                binding.ivPause -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PAUSE)
                        }
                    }
                }

                binding.btnChannelUp -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_CHANNEL_UP)
                        }
                    }
                }

                binding.btnChannelDown -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_CHANNEL_DOWN)
                        }
                    }
                }

                // Each digit button sends one key per click, so a multi-digit number is entered as
                // successive clicks, each in its own coroutine.
                binding.btnZero -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_0)
                        }
                    }
                }

                binding.btnOne -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_1)
                        }
                    }
                }

                binding.btnTwo -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_2)
                        }
                    }
                }

                binding.btnThree -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_3)
                        }
                    }
                }

                binding.btnFour -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_4)
                        }
                    }
                }

                binding.btnFive -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_5)
                        }
                    }
                }

                binding.btnSix -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_6)
                        }
                    }
                }

                binding.btnSeven -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_7)
                        }
                    }
                }

                binding.btnEight -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_8)
                        }
                    }
                }

                binding.btnNine -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        launch {
                            AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_9)
                        }
                    }
                }
            }
        } else {
            // A new binding and dialog are built on every click in this branch. Both the connect
            // and cancel texts dismiss it; connect then opens the device picker after an interstitial.
            val bindingDialog = ConnectDialogBinding.inflate(layoutInflater)
            // create() already returns the AlertDialog, so setView and the window setup below
            // apply to the dialog itself before show.
            val builder = AlertDialog.Builder(requireContext()).create()

            builder.setView(bindingDialog.root)
            // window is typed nullable, hence the safe call; a transparent window background
            // leaves the inflated layout's own background as the dialog's visible shape.
            builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Besides the two texts, the back button and a touch outside can also dismiss it.
            builder.setCancelable(true)
            builder.show()

            // Connect uses the fully qualified app.browse.ClickHandler, built with 1, the dialog
            // and this fragment. Cancel uses the unqualified ClickHandler, which resolves from
            // this package, with the dialog and 0. They are different classes, so changing one
            // does not affect the other.
            bindingDialog.connectText.setOnClickListener(app.browse.ClickHandler(1, builder, this))

            bindingDialog.cancelText.setOnClickListener(ClickHandler(builder, 0))
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment and cannot reach binding,
     * clickCount or the premium check. Tap maps to DPAD_CENTER and each swipe to the matching
     * direction key, so swipes act like the dpad arrows but send no analytics events.
     */
    class TouchpadGestureListener(context: Context) : DpadGestureListener(context) {
        /**
         * The MotionEvent is not read; every tap sends the same key through the same
         * fire-and-forget IO scope pattern that onClick uses.
         */
        override fun onTap(event: MotionEvent) {
            CoroutineScope(Dispatchers.IO).launch {
                launch { AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER) }
            }
        }

        /**
         * Which finger movement counts as a swipe to the top is decided in DpadGestureListener;
         * this override only chooses the key.
         */
        override fun onSwipeTop() {
            CoroutineScope(Dispatchers.IO).launch {
                launch { AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP) }
            }
        }

        override fun onSwipeBottom() {
            CoroutineScope(Dispatchers.IO).launch {
                launch { AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN) }
            }
        }

        override fun onSwipeLeft() {
            CoroutineScope(Dispatchers.IO).launch {
                launch { AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT) }
            }
        }

        /**
         * As with the other gestures, each swipe launches its own scope, so a quick burst of
         * swipes produces independent sends in no enforced order.
         */
        override fun onSwipeRight() {
            CoroutineScope(Dispatchers.IO).launch {
                launch { AndroidTvKeySender.sendKeycode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT) }
            }
        }
    }
}
