/*
 * One click listener class serves several screens: the int kind fixed at construction picks a
 * branch of the switch in onClick, and target is cast to the type that branch expects. A kind
 * paired with the wrong target type therefore fails with ClassCastException only when the view is
 * tapped, not when the listener is built. The branches close the language screen, toggle audio
 * playback, forward a control code, restore an image picker tab, reload a web view, switch a Roku
 * remote to its touchpad tab, or dismiss a dialog.
 */
package app.click;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import app.device.TvKind;

import listeners.IgnoreResult;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImagePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import app.cast.CastManager;
import command.KeypressCommand;
import keys.KeyCode;
import com.jaku.request.KeypressRequest;
import app.remote.roku.RokuRemoteFragment;
import task.KeypressTask;

// kind selects which screen's click this listener handles
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Values 0 to 5 reach their own case; every other value falls to default, which requires
     * target to be an AlertDialog.
     */
    public final int kind;
    /**
     * Held as Object so one field can carry any screen; each branch casts it on every click.
     */
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LanguageActivity activity0 = (LanguageActivity) target;
                activity0.finish();
                break;

            case 1:
                CastControlAudioActivity activity1 = (CastControlAudioActivity) target;
                // On a Roku device the same "Play" key is sent whether playback is running or
                // paused, so the play state is tracked only by the local isPlaying flag; other
                // devices use CastManager.togglePause instead.
                if (TvKind.isRoku(CastManager.getInstance().device)) {
                    AppCompatImageView playButton;
                    // The icon shows the action the next tap will take: going from playing to
                    // paused shows the play icon, and the reverse shows the pause icon.
                    if (activity1.isPlaying) {
                        activity1.isPlaying = false;
                        playButton = activity1.binding.playPauseButton;
                        playButton.setImageResource(R.drawable.ic_play_video);
                    } else {
                        activity1.isPlaying = true;
                        playButton = activity1.binding.playPauseButton;
                        playButton.setImageResource(R.drawable.ic_pause_media);
                    }

                    // send the "Play" key press to the device over HTTP
                    String url = "http://" + CastManager.getInstance().device.getIpAddress() + ":8060";
                    KeypressRequest keypressRequest = new KeypressRequest(url, "Play");
                    final KeyCode keyCode = KeyCode.keypress;
                    // The request runs on the io scheduler and its result is observed on the main
                    // thread but discarded by IgnoreResult, so the flag and icon change even if
                    // the key press fails.
                    io.reactivex.Observable.fromCallable(new KeypressTask(
                                activity1.getApplicationContext(),
                                new KeypressCommand(keypressRequest, null),
                                keyCode))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new IgnoreResult());
                } else {
                    CastManager.getInstance().togglePause();
                }
                break;

            case 2:
                CastControlVideoOnlineActivity activity2 = (CastControlVideoOnlineActivity) target;
                // The code 4 is interpreted by the activity's handleControl; this listener passes
                // it through unchanged.
                activity2.handleControl(4);
                break;

            case 3:
                ImagePickerActivity activity3 = (ImagePickerActivity) target;
                // As a color int, -1 is 0xFFFFFFFF (opaque white) and 0 is fully transparent, so
                // the title is highlighted and the subtitle loses its background.
                activity3.binding.titleText.setTextColor(-1);
                activity3.binding.subtitleText.setBackgroundColor(0);
                activity3.binding.subtitleText.setTextColor(Color.parseColor("#808089"));
                // Hiding the second list and centre image while showing the first list and left
                // image switches the picker back to its first tab.
                activity3.binding.secondList.setVisibility(View.GONE);
                activity3.binding.centerImage.setVisibility(View.GONE);
                activity3.binding.firstList.setVisibility(View.VISIBLE);
                activity3.binding.leftImage.setVisibility(View.VISIBLE);
                break;

            case 4:
                BrowserActivity activity4 = (BrowserActivity) target;
                activity4.binding.webView.reload();
                break;

            case 5:
                RokuRemoteFragment fragment = (RokuRemoteFragment) target;
                // The touchpad button takes the selected background and icon while the tab button
                // is cleared to a transparent background, then the container is hidden and
                // faviconView shown.
                fragment.binding.closeTabButton.setBackgroundResource(R.drawable.bg_touchpad_selected);
                fragment.binding.closeTabButton.setImageResource(R.drawable.ic_touchpad_selected);
                fragment.binding.tabButton.setBackgroundColor(0);
                fragment.binding.tabButton.setImageResource(R.drawable.ic_remote_df);
                fragment.binding.container.setVisibility(View.GONE);
                fragment.binding.faviconView.setVisibility(View.VISIBLE);
                break;

            default:
                // Reached for any kind other than 0 to 5.
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
        }
    }
}
