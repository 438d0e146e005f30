/*
 * Back-style click handling for several screens, selected by the kind passed at construction, with
 * target cast to the type the chosen branch needs. Depending on the branch, a click calls
 * onBackPressed, stops casting and closes the video controls, steps an image pager forward with
 * wrap-around, resets a video picker to its first tab, or dismisses a dialog fragment. Kind 1
 * depends on CastManager's current device to choose between a Roku key and a generic stop.
 */
package app.click;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import app.device.TvKind;
import androidx.fragment.app.DialogFragment;

import com.ixsavo.control.smart.toshibatv.activities.PolicyActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.VideoPickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.HistoryActivity;

import java.util.ArrayList;

import api.ApiClientFactory;
import api.KeyPrefixes;
import base.BaseActivity;
import app.cast.CastManager;
import model.MediaItem;
import dialogs.HowToConnectDialog;

public final class BackClickListener implements View.OnClickListener {

   public final int kind;
   public final Object target;

   public BackClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {


      // The default label sits before cases 3 and 4, but a switch matches by value, so kinds 3 and
      // 4 still reach their own cases.
      switch (kind) {
         case 0:
            BaseActivity activity0 = (PolicyActivity) target;
            activity0.onBackPressed();
            break;

         case 1:
            CastControlVideoActivity activity1 = (CastControlVideoActivity) target;
            // Which stop path runs depends on whether the TV is a Roku, but the activity is finished in both
            // branches.
            if (TvKind.isRoku(CastManager.getInstance().device)) {
               // Roku playback is ended by sending the BACK key through ApiClientFactory rather
               // than through CastManager.
               ApiClientFactory.sendKey(KeyPrefixes.BACK);
            } else {
               CastManager.getInstance().stopPlayback();
            }

            activity1.finish();
            break;

         case 2:
            CastControlsImageActivity activity2 = (CastControlsImageActivity) target;
            // Example: with a queue of 3 images, item 2 wraps to 0 and item 1 advances to 2.
            int currentItem = activity2.binding.pager.getCurrentItem();
            // mediaQueue is a static field on the activity class, shared by every instance and
            // read here without a copy.
            ArrayList<MediaItem> queue = CastControlsImageActivity.mediaQueue;
            boolean isLast = false;
            // A null queue leaves isLast false, so the pager is simply asked for currentItem + 1.
            if (queue != null && currentItem == queue.size() - 1) {
               isLast = true;
            }

            // from the last image, wrap around to the first one
            if (isLast) {
               activity2.binding.pager.setCurrentItem(0);
            } else {
               activity2.binding.pager.setCurrentItem(currentItem + 1);
            }
            break;

         default:
            // Every kind outside 0 to 4 needs target to be a HowToConnectDialog.
            DialogFragment fragment = (HowToConnectDialog) target;
            // getDialog can return null once the fragment's dialog is gone, so dismiss is only
            // called when one exists.
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
               dialog.dismiss();
            }
            break;

         case 3:
            VideoPickerActivity activity4 = (VideoPickerActivity) target;
            // -1 is opaque white and 0 transparent, so the first label is highlighted and the
            // second label's background is cleared before the first list and image are shown.
            activity4.binding.firstText.setTextColor(-1);
            activity4.binding.secondText.setBackgroundColor(0);
            activity4.binding.secondText.setTextColor(Color.parseColor("#808089"));
            activity4.binding.secondList.setVisibility(View.GONE);
            activity4.binding.secondImage.setVisibility(View.GONE);
            activity4.binding.firstList.setVisibility(View.VISIBLE);
            activity4.binding.firstImage.setVisibility(View.VISIBLE);
            break;

         case 4:
            // The activity is cast to HistoryActivity to check its type, then used only through
            // BaseActivity's onBackPressed.
            BaseActivity historyActivity = (HistoryActivity) target;
            historyActivity.onBackPressed();
      }
   }
}
