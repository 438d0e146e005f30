/*
 * Drives a TV remote screen: it inflates a fixed layout, checks that each required child view
 * exists, wraps them in a ControlPanelBinding, and turns button clicks and gestures on a touch
 * surface into key name strings passed to KeyCommandSender.sendKey. onCreateView must finish
 * before onViewCreated, because it is the only place that sets the lateinit binding that
 * onViewCreated and onClick read. Every button click goes through onClick. It first requires
 * KeyCommandSender's connection to report ReadyState.OPEN, then counts the press, may show a
 * rating dialog, may vibrate, and finally either switches which panels are visible or sends one
 * key. Swipes and taps on the gesture surface call sendKey directly and skip all of those steps.
 */
package app.remote

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import listeners.NoAction
import com.ixsavo.control.smart.toshibatv.R
import remote.KeyCommandSender
import org.java_websocket.enums.ReadyState
import of.ControlPanelBinding
import of.RemoteButtonsBinding
import rating.FeedbackDialog
import app.cast.AnalyticsUtils
import app.cast.CastDialog
import app.cast.DpadGestureListener
import views.ViewFinder

/**
 * One instance listens for clicks on every button registered in onViewCreated, so a single onClick
 * must tell the views apart by identity. The pressCount field makes that handling stateful for the
 * life of this fragment instance. A new instance starts again from zero.
 */
class SamsungRemoteFragment : Fragment(), View.OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun sendKey(key: String) {
            // Only delegates. It adds no connection check of its own, so callers such as the
            // gesture callbacks reach KeyCommandSender without the open-connection test that
            // onClick performs before its own calls.
            KeyCommandSender.sendKey(key)
        }
    }

    /**
     * Assigned only in onCreateView, after every required child has been found. Reading it earlier
     * throws UninitializedPropertyAccessException. Because onCreateView either assigns it or
     * throws, onViewCreated and onClick can read it without a check.
     */
    lateinit var binding: ControlPanelBinding
    /**
     * Counts only clicks that got past the open-connection check in onClick. It is compared with 6
     * by equality, so the rating dialog appears on the sixth counted click and not on any later
     * one while the count keeps rising.
     */
    var pressCount = 0

    /**
     * Builds the binding by hand. Each required child is looked up in a fixed order, and the
     * nested if blocks mean that reaching the innermost block proves every lookup returned
     * non-null, so the binding constructor receives only non-null views. When a lookup fails,
     * control drops into that level's else branch, which records the failing id, and the method
     * ends by throwing instead of returning.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from container and is not attached here. The fragment machinery attaches the returned
        // root. This uses the fragment's layoutInflater property, not the inflater argument.
        val view = layoutInflater.inflate(R.layout.fragment_remote_sam_sung, null, false)
        // Id of the first required view that is missing from the layout
        val i: Int
        // Each lookup is cast with as T?, so a missing view stays null and falls to the matching
        // else branch. A view that exists but has another class still throws ClassCastException at
        // its cast, before any missing-view message is built.
        val channel_down =
            ViewFinder.findChildViewById(R.id.btn_channel_down, view) as AppCompatImageView?
        if (channel_down != null) {
            val channel_up =
                ViewFinder.findChildViewById(R.id.btn_channel_up, view) as AppCompatImageView?
            if (channel_up != null) {
                val eight = ViewFinder.findChildViewById(R.id.btn_eight, view) as ImageButton?
                if (eight != null) {
                    val five = ViewFinder.findChildViewById(R.id.btn_five, view) as ImageButton?
                    if (five != null) {
                        val four = ViewFinder.findChildViewById(R.id.btn_four, view) as ImageButton?
                        if (four != null) {
                            val nine = ViewFinder.findChildViewById(R.id.btn_nine, view) as ImageButton?
                            if (nine != null) {
                                val one = ViewFinder.findChildViewById(R.id.btn_one, view) as ImageButton?
                                if (one != null) {
                                    val seven = ViewFinder.findChildViewById(R.id.btn_seven, view) as ImageButton?
                                    if (seven != null) {
                                        val six = ViewFinder.findChildViewById(R.id.btn_six, view) as ImageButton?
                                        if (six != null) {
                                            val three = ViewFinder.findChildViewById(R.id.btn_three, view) as ImageButton?
                                            if (three != null) {
                                                val two = ViewFinder.findChildViewById(R.id.btn_two, view) as ImageButton?
                                                if (two != null) {
                                                    val vol_down =
                                                        ViewFinder.findChildViewById(R.id.btn_vol_down, view) as AppCompatImageView?
                                                    if (vol_down != null) {
                                                        val vol_up =
                                                            ViewFinder.findChildViewById(R.id.btn_vol_up, view) as AppCompatImageView?
                                                        if (vol_up != null) {
                                                            val zero =
                                                                ViewFinder.findChildViewById(R.id.btn_zero, view) as ImageButton?
                                                            if (zero != null) {
                                                                // No cast here, because the found view is passed
                                                                // straight to RemoteButtonsBinding.bind. The
                                                                // resulting dpadBinding becomes one of the
                                                                // ControlPanelBinding constructor arguments, and the
                                                                // directional buttons wired in onViewCreated are
                                                                // reached through it.
                                                                val dpad = ViewFinder.findChildViewById(R.id.dpad, view)
                                                                if (dpad != null) {
                                                                    val dpadBinding = RemoteButtonsBinding.bind(dpad)
                                                                    val dpadSection =
                                                                        ViewFinder.findChildViewById(R.id.dpad_section, view) as ConstraintLayout?
                                                                    if (dpadSection != null) {
                                                                        val flDpadTouchpad =
                                                                            ViewFinder.findChildViewById(R.id.fl_dpad_touchpad, view) as FrameLayout?
                                                                        if (flDpadTouchpad != null) {
                                                                            val flNumAndTrackpad =
                                                                                ViewFinder.findChildViewById(R.id.fl_num_and_trackpad, view) as FrameLayout?
                                                                            if (flNumAndTrackpad != null) {
                                                                                val guideline = ViewFinder.findChildViewById(R.id.guideline, view) as Guideline?
                                                                                if (guideline != null) {
                                                                                    val ibBack =
                                                                                        ViewFinder.findChildViewById(R.id.ib_back, view) as AppCompatImageButton?
                                                                                    if (ibBack != null) {
                                                                                        val ibExit =
                                                                                            ViewFinder.findChildViewById(R.id.ib_exit, view) as AppCompatImageButton?
                                                                                        if (ibExit != null) {
                                                                                            val ibHome =
                                                                                                ViewFinder.findChildViewById(R.id.ib_home, view) as AppCompatImageButton?
                                                                                            if (ibHome != null) {
                                                                                                val ibMute =
                                                                                                    ViewFinder.findChildViewById(R.id.ib_mute, view) as AppCompatImageButton?
                                                                                                if (ibMute != null) {
                                                                                                    val ibNext =
                                                                                                        ViewFinder.findChildViewById(R.id.ib_next, view) as AppCompatImageButton?
                                                                                                    if (ibNext != null) {
                                                                                                        val ibNumpad =
                                                                                                            ViewFinder.findChildViewById(R.id.ib_numpad, view) as AppCompatImageButton?
                                                                                                        if (ibNumpad != null) {
                                                                                                            val ibPause =
                                                                                                                ViewFinder.findChildViewById(R.id.ib_pause, view) as AppCompatImageButton?
                                                                                                            if (ibPause != null) {
                                                                                                                val ibPlay =
                                                                                                                    ViewFinder.findChildViewById(R.id.ib_play, view) as AppCompatImageButton?
                                                                                                                if (ibPlay != null) {
                                                                                                                    val ibPower =
                                                                                                                        ViewFinder.findChildViewById(R.id.ib_power, view) as AppCompatImageButton?
                                                                                                                    if (ibPower != null) {
                                                                                                                        val ibPrev =
                                                                                                                            ViewFinder.findChildViewById(R.id.ib_prev, view) as AppCompatImageButton?
                                                                                                                        if (ibPrev != null) {
                                                                                                                            val ibRemote =
                                                                                                                                ViewFinder.findChildViewById(R.id.ib_remote, view) as AppCompatImageButton?
                                                                                                                            if (ibRemote != null) {
                                                                                                                                val ibStop =
                                                                                                                                    ViewFinder.findChildViewById(R.id.ib_stop, view) as AppCompatImageButton?
                                                                                                                                if (ibStop != null) {
                                                                                                                                    val ibTouchpad =
                                                                                                                                        ViewFinder.findChildViewById(R.id.ib_touchpad, view) as AppCompatImageButton?
                                                                                                                                    if (ibTouchpad != null) {
                                                                                                                                        val ivBlue =
                                                                                                                                            ViewFinder.findChildViewById(R.id.iv_blue, view) as AppCompatImageView?
                                                                                                                                        if (ivBlue != null) {
                                                                                                                                            // This one is cast to the plain ImageView type
                                                                                                                                            // rather than AppCompatImageView. A nullable cast to
                                                                                                                                            // the supertype also accepts an AppCompat subclass.
                                                                                                                                            val ivDpad = ViewFinder.findChildViewById(R.id.iv_dpad, view) as ImageView?
                                                                                                                                            if (ivDpad != null) {
                                                                                                                                                val ivGreen = ViewFinder.findChildViewById(R.id.iv_green, view) as AppCompatImageView?
                                                                                                                                                if (ivGreen != null) {
                                                                                                                                                    val ivRed =
                                                                                                                                                        ViewFinder.findChildViewById(R.id.iv_red, view) as AppCompatImageView?
                                                                                                                                                    if (ivRed != null) {
                                                                                                                                                        val ivTouchpad =
                                                                                                                                                            ViewFinder.findChildViewById(R.id.iv_touchpad, view) as AppCompatImageView?
                                                                                                                                                        if (ivTouchpad != null) {
                                                                                                                                                            val ivYellow =
                                                                                                                                                                ViewFinder.findChildViewById(R.id.iv_yellow, view) as AppCompatImageView?
                                                                                                                                                            if (ivYellow != null) {
                                                                                                                                                                val lnChannel = ViewFinder.findChildViewById(R.id.ln_channel, view) as LinearLayoutCompat?
                                                                                                                                                                if (lnChannel != null) {
                                                                                                                                                                    val lnNumpad =
                                                                                                                                                                        ViewFinder.findChildViewById(R.id.ln_numpad, view) as LinearLayoutCompat?
                                                                                                                                                                    if (lnNumpad != null) {
                                                                                                                                                                        val lnVolume = ViewFinder.findChildViewById(R.id.ln_volume, view) as LinearLayoutCompat?
                                                                                                                                                                        if (lnVolume != null) {
                                                                                                                                                                            // The layout root must be a ConstraintLayout. This
                                                                                                                                                                            // non-nullable cast throws ClassCastException
                                                                                                                                                                            // otherwise, and it runs only after all children
                                                                                                                                                                            // have already been found.
                                                                                                                                                                            val root = view as ConstraintLayout
                                                                                                                                                                            // Arguments are positional, so their order must
                                                                                                                                                                            // match the ControlPanelBinding constructor exactly.
                                                                                                                                                                            // Swapping two views of the same type would still
                                                                                                                                                                            // compile, and onClick, which matches by binding
                                                                                                                                                                            // property, would then give each of them the other's
                                                                                                                                                                            // action.
                                                                                                                                                                            binding = ControlPanelBinding(
                                                                                                                                                                                root,
                                                                                                                                                                                channel_down,
                                                                                                                                                                                channel_up,
                                                                                                                                                                                eight,
                                                                                                                                                                                five,
                                                                                                                                                                                four,
                                                                                                                                                                                nine,
                                                                                                                                                                                one,
                                                                                                                                                                                seven,
                                                                                                                                                                                six,
                                                                                                                                                                                three,
                                                                                                                                                                                two,
                                                                                                                                                                                vol_down,
                                                                                                                                                                                vol_up,
                                                                                                                                                                                zero,
                                                                                                                                                                                dpadBinding,
                                                                                                                                                                                dpadSection,
                                                                                                                                                                                flDpadTouchpad,
                                                                                                                                                                                flNumAndTrackpad,
                                                                                                                                                                                ibBack,
                                                                                                                                                                                ibExit,
                                                                                                                                                                                ibHome,
                                                                                                                                                                                ibMute,
                                                                                                                                                                                ibNext,
                                                                                                                                                                                ibNumpad,
                                                                                                                                                                                ibPause,
                                                                                                                                                                                ibPlay,
                                                                                                                                                                                ibPower,
                                                                                                                                                                                ibPrev,
                                                                                                                                                                                ibRemote,
                                                                                                                                                                                ibStop,
                                                                                                                                                                                ibTouchpad,
                                                                                                                                                                                ivBlue,
                                                                                                                                                                                ivGreen,
                                                                                                                                                                                ivRed,
                                                                                                                                                                                ivTouchpad,
                                                                                                                                                                                ivYellow,
                                                                                                                                                                                lnNumpad
                                                                                                                                                                            )
                                                                                                                                                                            // The only normal exit. root is the same object as
                                                                                                                                                                            // view, returned with its ConstraintLayout type.
                                                                                                                                                                            return root
                                                                                                                                                                        }

                                                                                                                                                                        // Kotlin accepts the single val i because every path
                                                                                                                                                                        // that skips the return assigns it exactly once.
                                                                                                                                                                        // Checks run from outer to inner, so only the first
                                                                                                                                                                        // missing view in lookup order is reported. For
                                                                                                                                                                        // example, if both ib_home and iv_red are absent, i
                                                                                                                                                                        // becomes R.id.ib_home and iv_red is never looked
                                                                                                                                                                        // up.
                                                                                                                                                                        i = R.id.ln_volume
                                                                                                                                                                    } else {
                                                                                                                                                                        i = R.id.ln_numpad
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    i = R.id.ln_channel
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                i = R.id.iv_yellow
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            i = R.id.iv_touchpad
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        i = R.id.iv_red
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    i = R.id.iv_green
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                i = R.id.iv_dpad
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            i = R.id.iv_blue
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        i = R.id.ib_touchpad
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = R.id.ib_stop
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = R.id.ib_remote
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = R.id.ib_prev
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = R.id.ib_power
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.ib_play
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.ib_pause
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.ib_numpad
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.ib_next
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.ib_mute
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.ib_home
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.ib_exit
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.ib_back
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.guideline
                                                                                }
                                                                            } else {
                                                                                i = R.id.fl_num_and_trackpad
                                                                            }
                                                                        } else {
                                                                            i = R.id.fl_dpad_touchpad
                                                                        }
                                                                    } else {
                                                                        i = R.id.dpad_section
                                                                    }
                                                                } else {
                                                                    i = R.id.dpad
                                                                }
                                                            } else {
                                                                i = R.id.btn_zero
                                                            }
                                                        } else {
                                                            i = R.id.btn_vol_up
                                                        }
                                                    } else {
                                                        i = R.id.btn_vol_down
                                                    }
                                                } else {
                                                    i = R.id.btn_two
                                                }
                                            } else {
                                                i = R.id.btn_three
                                            }
                                        } else {
                                            i = R.id.btn_six
                                        }
                                    } else {
                                        i = R.id.btn_seven
                                    }
                                } else {
                                    i = R.id.btn_one
                                }
                            } else {
                                i = R.id.btn_nine
                            }
                        } else {
                            i = R.id.btn_four
                        }
                    } else {
                        i = R.id.btn_five
                    }
                } else {
                    i = R.id.btn_eight
                }
            } else {
                i = R.id.btn_channel_up
            }
        } else {
            // btn_channel_down is the outermost lookup, so its absence is the one reported even
            // when every other view is also missing.
            i = R.id.btn_channel_down
        }
        // getResourceName returns the full package:type/entry form. For example, if btn_channel_up
        // was the first missing view, the name ends in id/btn_channel_up. It throws
        // Resources.NotFoundException if i is not a known resource id.
        val resourceName = view.getResources().getResourceName(i)
        // Creation fails here with the resource name in the message, so the fragment never returns
        // a view while binding is still uninitialized.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after onCreateView has returned, so binding is set. It registers this fragment as the
     * click listener on each button, so onClick can identify them, and then attaches the gesture
     * listener to iconImage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen event each time the view is created, so recreating the view logs again.
        // The tv_type parameter uses the same string value as the click events logged in onClick.
        AnalyticsUtils.logEventWithParam(requireContext(), "scr_remote", "tv_type", "Samsung")
        // Any view added to the layout needs both a registration here and a branch in onClick. A
        // view registered without a branch would still pass the connection check, count as a press
        // and vibrate, but send nothing.
        binding.channelDownButton.setOnClickListener(this)
        binding.numberButtonC.setOnClickListener(this)
        binding.numberButtonE.setOnClickListener(this)
        binding.powerButton.setOnClickListener(this)
        binding.volumeUpButton.setOnClickListener(this)
        binding.volumeDownButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.rightImage.setOnClickListener(this)
        binding.leftImage.setOnClickListener(this)
        binding.muteButton.setOnClickListener(this)
        binding.bottomImage.setOnClickListener(this)
        binding.topImage.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
        binding.statusImage.setOnClickListener(this)
        binding.hintImage.setOnClickListener(this)
        binding.signalImage.setOnClickListener(this)
        // The four direction buttons and the OK button inside the nested dpad binding share this
        // listener. Their branches in onClick send the same KEY_UP, KEY_LEFT, KEY_DOWN, KEY_RIGHT
        // and KEY_ENTER names that the gestures on iconImage send.
        binding.includedPanel.upButton.setOnClickListener(this)
        binding.includedPanel.leftButton.setOnClickListener(this)
        binding.includedPanel.downButton.setOnClickListener(this)
        binding.includedPanel.rightButton.setOnClickListener(this)
        binding.includedPanel.okButton.setOnClickListener(this)
        binding.okButton.setOnClickListener(this)
        binding.homeButton.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)
        binding.channelUpButton.setOnClickListener(this)
        binding.numberButtonD.setOnClickListener(this)
        binding.fifthButton.setOnClickListener(this)
        binding.ninthButton.setOnClickListener(this)
        binding.eighthButton.setOnClickListener(this)
        binding.thirdButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.seventhButton.setOnClickListener(this)
        binding.sixthButton.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
        binding.fourthButton.setOnClickListener(this)
        binding.tenthButton.setOnClickListener(this)
        // Gestures arrive through a touch listener built from the current context, not through
        // onClick. These overrides run whenever DpadGestureListener reports a swipe or tap, and
        // they call sendKey directly. As a result, gestures skip the open-connection check, the
        // press count, the rating prompt and vibration.
        binding.iconImage.setOnTouchListener(object : DpadGestureListener(requireContext()) {
            // Each swipe direction maps to the matching arrow key, e.g. an upward swipe sends
            // KEY_UP, as the up button in the nested dpad panel does.
            override fun onSwipeTop() {
                sendKey("KEY_UP")
            }

            override fun onSwipeBottom() {
                sendKey("KEY_DOWN")
            }

            override fun onSwipeRight() {
                sendKey("KEY_RIGHT")
            }

            override fun onSwipeLeft() {
                sendKey("KEY_LEFT")
            }

            // Any tap confirms, wherever it lands. The event argument is ignored and KEY_ENTER is
            // sent.
            override fun onTap(event: MotionEvent) {
                sendKey("KEY_ENTER")
            }
        })
    }

    /**
     * Order matters: the connection check comes first, then counting, the rating dialog,
     * vibration, and only last the per-view action. A refused click therefore neither counts nor
     * vibrates. The dialog shown on the sixth click does not stop that click's key from being sent
     * in the same call.
     */
    override fun onClick(view: View) {
        // Reading the shared property once into a local lets the null test and the readyState read
        // use the same object, so a later change to the property cannot fall between them.
        val connection = KeyCommandSender.connection
        val isOpen = if (connection != null) {
            // A null connection counts the same as one that is not open.
            connection.readyState == ReadyState.OPEN
        } else {
            false
        }
        // Without an open connection, ask the user to connect first
        if (!isOpen) {
            // Shows the cast dialog from the hosting activity and returns. While disconnected,
            // every registered button, including the panel switchers below that send no key, does
            // nothing else. For example, a connection that exists but is still in the CONNECTING
            // state gives isOpen false and lands here.
            CastDialog.showCastDialog(requireActivity())
            return
        }
        // Counted only after the connection check has passed, so clicks made while disconnected
        // never move toward the rating prompt.
        pressCount++
        // Ask for a rating on the sixth key press
        if (pressCount == 6) {
            // The builder receives numeric type and style values unchanged. Its other fields set
            // the title from the app name string, the launcher icon, a contact address, the accent
            // color and the negative button text, with rating and send controls turned on. Both
            // the send and rate listeners are NoAction instances.
            val builder = FeedbackDialog.FeedbackDialogBuilder(requireActivity())
            builder.type = 1
            builder.style = 0
            builder.title = getString(R.string.app_name)
            builder.iconRes = R.mipmap.ic_launcher
            builder.email = "contact@mail.example"
            builder.showRating = true
            builder.showSendButton = true
            builder.onSendClickListener = NoAction()
            builder.negativeButtonText = "Maybe later"
            builder.onRateClickListener = NoAction()
            builder.accentColorRes = R.color.main
            // build() returns a dialog that is set to close on a touch outside it and is shown at
            // once. Execution then continues into vibration and dispatch for the same click.
            builder.build()
                .apply {
                    setCanceledOnTouchOutside(true)
                    show()
                }
        }

        val context = requireContext()
        // The vibrate setting is read on every click from the shared preferences file named after
        // the package, in private mode. A missing key reads as false, so vibration stays off until
        // something writes true under KEY_VIBRATE.
        if (context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getBoolean("KEY_VIBRATE", false)
        ) {
            // "vibrator" is the value of Context.VIBRATOR_SERVICE. The service is looked up on
            // each click rather than cached.
            val v = context.getSystemService("vibrator") as Vibrator
            // API 26 and later take a VibrationEffect, and the fallback uses the older
            // vibrate(long) call. Both give a 150 ms pulse; the effect version uses the device's
            // default amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(150)
            }
        }

        // Views are compared one by one against binding properties, and the first match wins. A
        // view that matches nothing gets only the steps above. This branch flips two panels: if
        // bottomFrame is VISIBLE it is hidden and keypadLayout is shown; otherwise, including when
        // it is INVISIBLE, the reverse happens. After each click exactly one of the two is
        // VISIBLE.
        if (view == binding.channelDownButton) {
            if (binding.bottomFrame.visibility == View.VISIBLE) {
                binding.keypadLayout.visibility = View.VISIBLE
                binding.bottomFrame.visibility = View.GONE
            } else {
                binding.keypadLayout.visibility = View.GONE
                binding.bottomFrame.visibility = View.VISIBLE
            }
        } else if (view == binding.numberButtonC) {
            // Selects button mode. It swaps both mode icons, shows contentLayout and sets
            // iconImage to GONE. A GONE view receives no touches, so gestures cannot be made until
            // the other mode is picked.
            binding.numberButtonC.setImageResource(R.drawable.ic_remote_white)
            binding.numberButtonE.setImageResource(R.drawable.ic_touchpad_off)
            binding.contentLayout.visibility = View.VISIBLE
            binding.iconImage.visibility = View.GONE
        } else if (view == binding.numberButtonE) {
            // Mirror of the branch above. It shows iconImage so its gesture listener can send
            // arrow and enter keys, and hides contentLayout. These two branches are the only code
            // here that changes the mode icons, so any edit must keep both in step.
            binding.numberButtonC.setImageResource(R.drawable.ic_remote_off)
            binding.numberButtonE.setImageResource(R.drawable.ic_touchpad_ss_white)
            binding.contentLayout.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
        } else if (view == binding.powerButton)
            // From here on each branch sends one key name, chosen by the binding property the view
            // is matched against, not by the property's name. For example, a click on the view
            // held as powerButton sends KEY_RETURN.
            sendKey("KEY_RETURN")
        else if (view == binding.volumeDownButton) {
            // Branches that log do so before sending, so the event is recorded first. Only the
            // branches that call logEventWithParam produce a click event; the others send
            // silently.
            AnalyticsUtils.logEventWithParam(requireContext(), "click_home_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_SOURCE")
        } else if (view == binding.volumeUpButton)
            sendKey("KEY_EXIT")
        else if (view == binding.backButton) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_power_scr_remote", "tv_type", "Samsung")
            // The event string and the key name are set separately in each branch, so changing one
            // does not change the other.
            sendKey("KEY_POWER")
        } else if (view == binding.rightImage) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_volume_up_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_VOLUP")
        } else if (view == binding.leftImage) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_volume_down_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_VOLDOWN")
        } else if (view == binding.bottomImage)
            // These two views send the channel keys: bottomImage sends KEY_CHUP and topImage sends
            // KEY_CHDOWN.
            sendKey("KEY_CHUP")
        else if (view == binding.topImage)
            sendKey("KEY_CHDOWN")
        else if (view == binding.muteButton) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_mute_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_MUTE")
        } else if (view == binding.logoImage)
            // The four color keys map in this order: logoImage sends KEY_RED, statusImage
            // KEY_GREEN, hintImage KEY_YELLOW and signalImage KEY_CYAN. None of them logs an
            // event.
            sendKey("KEY_RED")
        else if (view == binding.statusImage)
            sendKey("KEY_GREEN")
        else if (view == binding.hintImage)
            sendKey("KEY_YELLOW")
        else if (view == binding.signalImage)
            sendKey("KEY_CYAN")
        else if (view == binding.includedPanel.upButton) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_up_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_UP")
        } else if (view == binding.includedPanel.leftButton) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_left_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_LEFT")
        } else if (view == binding.includedPanel.downButton) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_down_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_DOWN")
        } else if (view == binding.includedPanel.rightButton) {
            AnalyticsUtils.logEventWithParam(requireContext(), "click_right_scr_remote", "tv_type", "Samsung")
            sendKey("KEY_RIGHT")
        } else if (view == binding.includedPanel.okButton)
            sendKey("KEY_ENTER")
        else if (view == binding.okButton)
            // Playback group: these five branches send KEY_REWIND, KEY_PLAY, KEY_PAUSE, KEY_FF and
            // KEY_STOP, in that order, without analytics.
            sendKey("KEY_REWIND")
        else if (view == binding.homeButton)
            sendKey("KEY_PLAY")
        else if (view == binding.menuButton)
            sendKey("KEY_PAUSE")
        else if (view == binding.channelUpButton)
            sendKey("KEY_FF")
        else if (view == binding.numberButtonD)
            sendKey("KEY_STOP")
        else if (view == binding.fifthButton)
            // In the digit group, the ordinal in a property name does not follow the digit it
            // sends. For example, fifthButton sends KEY_1, firstButton sends KEY_8 and tenthButton
            // sends KEY_0. When remapping, read this table rather than the names.
            sendKey("KEY_1")
        else if (view == binding.ninthButton)
            sendKey("KEY_2")
        else if (view == binding.eighthButton)
            sendKey("KEY_3")
        else if (view == binding.thirdButton)
            sendKey("KEY_4")
        else if (view == binding.secondButton)
            sendKey("KEY_5")
        else if (view == binding.seventhButton)
            sendKey("KEY_6")
        else if (view == binding.sixthButton)
            sendKey("KEY_7")
        else if (view == binding.firstButton)
            sendKey("KEY_8")
        else if (view == binding.fourthButton)
            sendKey("KEY_9")
        else if (view == binding.tenthButton)
            // Last branch. Every view registered in onViewCreated has a branch in this chain, so
            // the chain has no final else.
            sendKey("KEY_0")
    }
}
