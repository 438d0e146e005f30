/*
 * Click handling for onboarding, volume, image paging, a video picker tab and a dialog, selected
 * by the kind passed at construction, with target cast to the type the branch needs. Onboarding
 * moves the ViewPager forward and, on the final page, opens MainActivity either at once or after
 * AdManager.show reports completion through OnboardingFinishCallback. The volume branch reads
 * CastManager's current device to pick a Roku, Samsung or generic send path. Image paging steps
 * back through the shared static mediaQueue, wrapping from the first image to the last.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.device.TvKind;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.activities.OnboardingActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.VideoPickerActivity;

import java.util.ArrayList;

import ads.AdManager;
import api.ApiClientFactory;
import api.KeyPrefixes;
import app.cast.CastManager;
import model.MediaItem;
import dialogs.HowToConnectDialog;
import remote.KeyCommandSender;

public final class ControlsClickListener implements View.OnClickListener {

   public final int kind;
   public final Object target;

   public ControlsClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            OnboardingActivity activity0 = (OnboardingActivity) target;
            ViewPager viewPager = activity0.viewPager;

            // the last onboarding page opens the main screen
            if (viewPager.getCurrentItem() == 2) {
               // When AdManager.isReady is true the main screen opens directly; otherwise the same
               // start-and-finish is deferred to OnboardingFinishCallback, which runs once the ad
               // flow completes.
               if (AdManager.isReady) {
                  activity0.startActivity(new Intent(activity0, MainActivity.class));
                  activity0.finish();
               } else {
                  AdManager.show(activity0, new OnboardingFinishCallback(activity0));
               }
            } else {
               ViewPager pager = activity0.viewPager;
               pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            break;

         // Kind 1 never reads target, so any object, including null, works for it.
         case 1:
            // The three send paths are tried in order, Roku first, then Samsung, then CastManager.
            if (TvKind.isRoku(CastManager.getInstance().device)) {
               ApiClientFactory.sendKey(KeyPrefixes.VOLUME_UP);
            } else {
               if (TvKind.isSamsung(CastManager.getInstance().device)) {
                  KeyCommandSender.sendKey("KEY_VOLUP");
               } else {
                  CastManager.getInstance().volumeUp();
               }
            }
            break;

         case 2:
            CastControlsImageActivity activity2 = (CastControlsImageActivity) target;
            int currentItem = activity2.binding.pager.getCurrentItem();
            // previousItem stays 0 when the queue is null, so the pager stays on page 0. Example:
            // with 4 images, item 0 goes to 3 and item 2 goes to 1.
            int previousItem = 0;
            // from the first image, wrap around to the last one
            if (currentItem == 0) {
               ArrayList<MediaItem> queue = CastControlsImageActivity.mediaQueue;
               if (queue != null) {
                  previousItem = queue.size() - 1;
               }
            } else {
               previousItem = currentItem - 1;
            }
            activity2.binding.pager.setCurrentItem(previousItem);
            break;

         default:
            // Every kind other than 0 to 3 needs target to be a HowToConnectDialog; getDialog may
            // be null, hence the check.
            DialogFragment fragment = (HowToConnectDialog) target;
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
               dialog.dismiss();
            }

            break;

         case 3:
            // This is the mirror of BackClickListener's kind 3: it highlights the second label and
            // shows the second list and image, but it does not reset the second label's
            // background.
            VideoPickerActivity activity4 = (VideoPickerActivity) target;
            activity4.binding.secondText.setTextColor(-1);
            activity4.binding.firstText.setTextColor(Color.parseColor("#808089"));
            activity4.binding.secondList.setVisibility(View.VISIBLE);
            activity4.binding.secondImage.setVisibility(View.VISIBLE);
            activity4.binding.firstList.setVisibility(View.GONE);
            activity4.binding.firstImage.setVisibility(View.GONE);
            break;
      }
   }
}
