/*
 * Routes one click to one of several screen-specific actions, picked by the actionId fixed at
 * construction. Each branch casts target to the class it expects, so whoever builds the listener
 * must pair actionId with a matching target type, or the click fails with a ClassCastException.
 * Remote key presses run on an RxJava io thread. The other actions call the activity, CastManager
 * or a Realm transaction directly on the clicking thread.
 */
package app.click;

import android.content.ContextWrapper;
import android.view.View;

import app.cast.CastManager;
import command.KeypressCommand;
import of.PlayerListBinding;
import com.jaku.request.KeypressRequest;
import remote.KeyCommandSender;
import app.media.ApplicationViewModel;
import keys.KeyCode;
import app.socket.WebSocketManager;
import app.device.TvKind;
import task.KeypressTask;

import model.ClearHistoryTransaction;
import listeners.IgnoreResult;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.ScreenMirrorActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.VideoPickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Selects the switch branch: 0 to 4 each expect one screen class, and any other value falls to
     * the default branch, which sends keys through a WebSocketManager.
     */
    public final int actionId;
    /**
     * Held as ContextWrapper and downcast per branch; the listener keeps a strong reference to it
     * for as long as the view keeps the listener.
     */
    public final ContextWrapper target;

    public @Override final void onClick( View v )
    {
        // Passed to each KeypressTask below along with the request it should send.
        KeyCode keypress = KeyCode.keypress;
        int actionId = this.actionId;

        switch(actionId)
        {
            case 0:
            {
                ScreenMirrorActivity activity = (ScreenMirrorActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 1:
            {
                CastControlVideoActivity activity = (CastControlVideoActivity) this.target;

                if( TvKind.isRoku( CastManager.getInstance().device ) )
                {
                    io.reactivex.Observable obserList;
                    
                    // Swap the play/pause icon before sending the key.
                    if( activity.isPlaying )
                    {
                        // isPlaying is flipped here, before the key is sent, and the same "Play"
                        // key goes out in both directions. The icon therefore follows this local
                        // flag, not any state read back from the device.
                        activity.isPlaying = false;
                        PlayerListBinding binding = activity.binding;

                        if( binding != null )
                        {
                            binding.iconSix.setImageResource( R.drawable.ic_play_video );
                        }
                        else
                        {
                            // Reached when the activity has not set binding yet; the call throws
                            // UninitializedPropertyAccessException after isPlaying has already
                            // flipped, so flag and icon disagree.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else
                    {
                        activity.isPlaying = true;
                        PlayerListBinding binding = activity.binding;

                        if( binding != null )
                        {
                            binding.iconSix.setImageResource( R.drawable.ic_pause_media );
                        }
                        else
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // Read from the current CastManager device at click time, so a device switch
                    // between clicks is picked up.
                    String ip = CastManager.getInstance().device.getIpAddress();
                    
                    obserList = io.reactivex.Observable.fromCallable
                    (
                        new KeypressTask
                        (
                            activity.getApplicationContext(),
                            new KeypressCommand
                            (
                                new KeypressRequest("http://" + ip + ":8060", "Play"),
                                null
                            ),
                            keypress
                        )
                    );

                    // fromCallable defers the HTTP work until subscription; subscribeOn runs it on
                    // the io scheduler, and observeOn hands the result to the main thread, where
                    // IgnoreResult receives it.
                    obserList.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe( new IgnoreResult() );
                }
                else
                {
                    // For a device where isRoku is false, pause toggling goes through CastManager
                    // and both isPlaying and the icon are left as they are.
                    CastManager.getInstance().togglePause();
                }
                return;
            }
            case 2:
            {
                CastControlsImageActivity imageActivity = (CastControlsImageActivity) this.target;

                // This block does not return, so a device for which isRoku holds gets the Back key
                // and then still goes through the isSamsung check below.
                if( TvKind.isRoku(CastManager.getInstance().device) )
                {
                    String ip2 = CastManager.getInstance().device.getIpAddress();
                    
                    io.reactivex.Observable.fromCallable
                    (
                        new KeypressTask
                        (
                            imageActivity.getApplicationContext(),
                            new KeypressCommand(new KeypressRequest("http://" + ip2 + ":8060","Back"),null),
                            keypress
                        )
                    )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe( new IgnoreResult() );
                }

                if( TvKind.isSamsung(CastManager.getInstance().device ))
                {
                    KeyCommandSender.sendKey("KEY_EXIT");
                }
                else
                {
                    // Every device for which isSamsung is false, including one that just got the
                    // Back key, has playback stopped through CastManager.
                    CastManager.getInstance().stopPlayback();
                }

                // finish runs as soon as the requests are queued; the io-thread keypress is not
                // awaited.
                imageActivity.finish();
                return;
            }
            case 3:
            {
                VideoPickerActivity pickerActivity = (VideoPickerActivity) this.target;
                pickerActivity.onBackPressed();
                return;
            }
            case 4:
            {
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                ApplicationViewModel video = (ApplicationViewModel) historyActivity.viewModel.getValue();
                // executeTransaction runs synchronously on the default Realm on the calling
                // thread; what gets removed is decided by ClearHistoryTransaction.
                io.realm.Realm.getDefaultInstance().executeTransaction( new ClearHistoryTransaction() );
                return;
            }
            default:
            {
                WebSocketManager tvControlInstance = (WebSocketManager) this.target;
                // Exit is sent before the second key; each numeric argument comes from a_2.a.
                tvControlInstance.sendKey( "Exit", androidx.fragment.app.a_2.a( 44 ) );
                tvControlInstance.sendKey( "Youtube", androidx.fragment.app.a_2.a( 11) );
                return;
            }
        }
    }

    /**
     * The caller chooses actionId to match the runtime class of contextWrapper; nothing is checked
     * until onClick casts it.
     */
    public ActionClickListener(ContextWrapper contextWrapper,int actionId)
    {
        this.actionId = actionId;
        this.target = contextWrapper;
    }
}
