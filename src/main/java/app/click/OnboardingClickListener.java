/*
 * Click listener shared by four screens, with action choosing a branch and host cast to that
 * screen's type. On the intro, the next button pages forward or moves on to the main screen. Two
 * media screens use it as a back button. Any other action clears the browser history and hides the
 * history panel.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import model.ClearHistoryTransaction;
import com.ixsavo.control.smart.toshibatv.activities.IntroActivity;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.AudioPickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import java.util.ArrayList;

import base.BaseActivity;
import app.browser.BrowserViewModel;
import of.EditorBinding;
import of.ViewPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 have their own cases; every other value reaches the BrowserActivity branch.
     */
    public final int action;
    public final BaseActivity host;

    public OnboardingClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                IntroActivity this$0 = (IntroActivity) this.host;
                int i = IntroActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewPagerBinding viewPagerBinding = this$0.binding;
                if (viewPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any current page other than 2 moves one page on; on page 2 the click opens
                // MainActivity instead. For example, from page 1 one click shows page 2 and the
                // next click leaves the intro.
                int currentItem = viewPagerBinding.pager.getCurrentItem();
                if (currentItem != 2) {
                    ViewPagerBinding viewPagerBinding2 = this$0.binding;
                    if (viewPagerBinding2 != null) {
                        viewPagerBinding2.pager.setCurrentItem(currentItem + 1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intent intent2 = new Intent(this$0, MainActivity.class);
                // The launch flags are passed as one combined int. The intro calls no finish
                // itself, so what happens to it depends on these flags.
                intent2.addFlags(268468224);
                this$0.startActivity(intent2);
                return;
            case 1:
                // Actions 1 and 2 are back buttons on the audio cast and audio picker screens.
                CastControlAudioActivity this$02 = (CastControlAudioActivity) this.host;
                ArrayList<MediaItem> arrayList = CastControlAudioActivity.mediaQueue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
            case 2:
                AudioPickerActivity this$03 = (AudioPickerActivity) this.host;
                int i2 = AudioPickerActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.onBackPressed();
                return;
            default:
                BrowserActivity this$04 = (BrowserActivity) this.host;
                int i3 = BrowserActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                BrowserViewModel browserViewModel = (BrowserViewModel) this$04.viewModel.getValue();
                // Deletes stored history in a transaction on the default Realm instance.
                // ClearHistoryTransaction holds the work, and executeTransaction runs it
                // synchronously on this thread, so the panel is hidden only after the delete
                // finishes.
                io.realm.Realm.getDefaultInstance().executeTransaction(new ClearHistoryTransaction());
                EditorBinding editorBinding = this$04.binding;
                if (editorBinding != null) {
                    View clHistory = editorBinding.innerPanel.clHistory;
                    Intrinsics.checkNotNullExpressionValue(clHistory, "clHistory");
                    // The history panel is hidden rather than emptied; visibility 8 removes it
                    // from the layout.
                    clHistory.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
