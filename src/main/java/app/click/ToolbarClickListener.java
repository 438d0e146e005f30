/*
 * A click listener shared by several screens, with an int action choosing the behaviour. Action 0
 * shows the how-to-connect dialog and 1 confirms the language choice. Action 2 raises the volume
 * through the channel each TV type uses, 3 sends control code 17 to the video screen, and 4 goes
 * back from the image picker. Any other value navigates the browser back. Except for action 2, the
 * target must match the type cast for that action.
 */
package app.click;

import android.view.View;

import app.device.TvKind;
import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImagePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import dialogs.HowToConnectDialog;

import remote.KeyCommandSender;

import base.BaseActivity;

import of.EditorBinding;

import app.cast.CastManager;

import model.OnlineVideoItem;

import api.ApiClientFactory;
import api.KeyPrefixes;

import java.util.HashSet;

public final class ToolbarClickListener implements View.OnClickListener {

  public final int action;
  
  public final BaseActivity target;
  
  public ToolbarClickListener(BaseActivity target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
      switch (this.action) {
        case 0: {
          FragmentActivity activity = (DevicePickerActivity)target;
          HowToConnectDialog dialog = new HowToConnectDialog();
          dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
          return;
        }
        case 1: {
          LanguageActivity activity = (LanguageActivity)target;
          activity.confirmSelection();
          return;
        }
        // Ignores target: Roku gets a key through ApiClientFactory, Samsung the "KEY_VOLUP"
        // command, and any other device goes through CastManager.
        case 2:
          if (TvKind.isRoku(CastManager.getInstance().device)) {
            ApiClientFactory.sendKey(KeyPrefixes.VOLUME_UP);
          } else if (TvKind.isSamsung(CastManager.getInstance().device)) {
            KeyCommandSender.sendKey("KEY_VOLUP");
          } else {
            CastManager.getInstance().volumeUp();
          }
          return;
        case 3: {
          CastControlVideoOnlineActivity activity = (CastControlVideoOnlineActivity)target;
          activity.handleControl(17);
          return;
        }
        case 4: {
          BaseActivity activity = (ImagePickerActivity)target;
          activity.onBackPressed();
          return;
        }
        // Handles every value from 5 upward, so such actions need a BrowserActivity target.
        default: {
          BrowserActivity activity = (BrowserActivity)target;
          EditorBinding binding = activity.binding;
          binding.webView.goBack();
          // The detected-video set is cleared after going back; its value can be null, and then
          // nothing is cleared.
          HashSet<OnlineVideoItem> videos = activity.getViewModel().detectedVideos.getValue();
          if (videos != null)
            videos.clear();
          return;
        }
      }
  }

}
