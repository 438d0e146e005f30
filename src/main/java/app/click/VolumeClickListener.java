/*
 * Click listener shared by five screens; action picks a branch and host is cast to that screen.
 * The branches confirm a language, lower the cast volume through whichever path suits the current
 * device, send a control code and close the online video screen, go back from the online image
 * screen, or blank the browser's web view.
 */
package app.click;

import android.view.View;

import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImageOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import java.util.ArrayList;

import app.cast.CastManager;
import app.device.TvKind;
import remote.KeyCommandSender;
import base.BaseActivity;
import of.EditorBinding;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;
import api.ApiClientFactory;
import api.KeyPrefixes;

public final class VolumeClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own cases; any other value is handled as BrowserActivity.
     */
    public final int action;
    public final BaseActivity host;

    public VolumeClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LanguageActivity this$0 = (LanguageActivity) this.host;
                int i = LanguageActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.confirmSelection();
                return;
            case 1:
                CastControlAudioActivity this$02 = (CastControlAudioActivity) this.host;
                ArrayList<MediaItem> arrayList = CastControlAudioActivity.mediaQueue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Volume down takes the first path that applies: Roku first, then Samsung, then
                // CastManager as the fallback. A device matching both checks takes the
                // ApiClientFactory path.
                if (TvKind.isRoku(CastManager.getInstance().device)) {
                    ApiClientFactory.sendKey(KeyPrefixes.VOLUME_DOWN);
                    return;
                } else if (TvKind.isSamsung(CastManager.getInstance().device)) {
                    // Calling getClass on INSTANCE throws if the singleton is null, before the
                    // static sendKey runs.
                    KeyCommandSender.INSTANCE.getClass();
                    // Samsung devices get the key as a name string, unlike the KeyPrefixes
                    // constant used on the Roku path.
                    KeyCommandSender.sendKey("KEY_VOLDOWN");
                    return;
                } else {
                    // Any other device, including one recognised as neither Roku nor Samsung,
                    // lowers the volume through CastManager.
                    CastManager.getInstance().volumeDown();
                    return;
                }
            case 2:
                CastControlVideoOnlineActivity this$03 = (CastControlVideoOnlineActivity) this.host;
                int i2 = CastControlVideoOnlineActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Code 10 goes to handleControl before finish, so the control is sent while the
                // screen is still alive.
                this$03.handleControl(10);
                this$03.finish();
                return;
            case 3:
                ImageOnlineActivity this$04 = (ImageOnlineActivity) this.host;
                int i3 = ImageOnlineActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.onBackPressed();
                return;
            default:
                BrowserActivity this$05 = (BrowserActivity) this.host;
                int i4 = BrowserActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                EditorBinding editorBinding = this$05.binding;
                if (editorBinding != null) {
                    // Loading about:blank empties the shown page without removing the web view. An
                    // unset binding throws instead.
                    editorBinding.webView.loadUrl("about:blank");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
