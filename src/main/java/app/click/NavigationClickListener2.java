/*
 * Maps a click to one of four navigation actions by actionId: opening internet settings, leaving
 * the online cast controls, dismissing a dialog, or disconnecting and returning to the main
 * screen. target is an Object cast per branch, so actionId and target type must be chosen
 * together.
 */
package app.click;

import listeners.IgnoreResult;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.cast.CastManager;
import app.device.TvKind;
import command.KeypressCommand;
import com.jaku.request.KeypressRequest;
import remote.KeyCommandSender;
import keys.KeyCode;
import task.KeypressTask;

import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.activities.WifiActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsOnlineActivity;

public final class NavigationClickListener2 implements View.OnClickListener
{
    public final int actionId;
    public final Object target;

    public @Override final void onClick( View v )
    {
        KeyCode keypress = KeyCode.keypress;

        int actionId = this.actionId;

        switch(actionId)
        {
            case 0:
            {
                WifiActivity activity = (WifiActivity) this.target;
                
                // From API 29 the internet connectivity panel is started for a result with request
                // code 123, so the activity's onActivityResult gets that code when the panel
                // closes. Older versions open the full Wi-Fi settings screen and return no result.
                if( Build.VERSION.SDK_INT >= 29 )
                {
                    activity.startActivityForResult( new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"), 123 );
                }

                else
                {
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                
                return;
            }
            case 1:
            {
                CastControlsOnlineActivity activity = (CastControlsOnlineActivity) this.target;

                // A device for which isRoku holds gets a Back key on an io thread. The block does
                // not return, so the isSamsung check below still runs for that device.
                if( TvKind.isRoku( CastManager.getInstance().device ) )
                {
                    String ip = CastManager.getInstance().device.getIpAddress();
                    io.reactivex.Observable.fromCallable( new KeypressTask( activity.getApplicationContext(), new KeypressCommand( new KeypressRequest("http://" + ip + ":8060", "Back"), null ), keypress ) )
                    .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                    .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                    .subscribe( new IgnoreResult() );
                }

                if( TvKind.isSamsung( CastManager.getInstance().device ) )
                {
                    KeyCommandSender.sendKey("KEY_EXIT");
                }
                else
                {
                    CastManager.getInstance().stopPlayback();
                }

                // The activity finishes at once; neither the keypress nor stopPlayback is awaited.
                activity.finish();
                return;
            }
            case 2:
            {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                dialog.dismiss();
                return;
            }
            default:
            {
                CastManager castManager = (CastManager) this.target;
                // The connect dialog is dismissed before disconnecting. The new MainActivity is
                // then started from castManager.activity, which must still be usable at this
                // point.
                castManager.connectDialog.dismiss();
                castManager.disconnect();
                Intent intent = new Intent( castManager.activity, MainActivity.class );
                // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                intent.addFlags( 335577088 );
                castManager.activity.startActivity( intent );
                return;
            }
        }
    }

    public NavigationClickListener2( Object target, int actionId )
    {
        this.actionId = actionId;
        this.target = target;
    }
}
