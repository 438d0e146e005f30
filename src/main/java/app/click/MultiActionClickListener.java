/*
 * One click-listener class shared by several screens. The int action chosen at construction picks
 * a switch branch, and target is cast to the screen type that branch expects. The branches go
 * back, confirm a language choice, stop Roku or other cast playback, pass a control code on,
 * switch the image picker from albums to all photos, step a web view forward, or select the d-pad
 * tab of the Roku remote. A mismatched action and target fail with ClassCastException at click
 * time, not when the listener is built.
 */
package app.click;

import android.graphics.Color;
import android.view.View;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImagePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import java.util.ArrayList;

import app.remote.roku.RokuRemoteFragment;
import app.cast.CastManager;
import app.device.TvKind;
import of.BrowserBarBinding;
import of.EditorBinding;
import of.MainContentBinding;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;
import api.ApiClientFactory;
import api.KeyPrefixes;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch. Values 0 to 5 have their own cases; any other value, negative ones
     * included, falls through to the RokuRemoteFragment branch.
     */
    public final int action;
    /**
     * Held as Object because the branches need different types; each branch casts it.
     */
    public final Object target;

    /**
     * Argument order is target first, then action. Nothing checks that the two match.
     */
    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0: the picker's back button does what the system back key does.
                DevicePickerActivity this$0 = (DevicePickerActivity) this.target;
                int i = DevicePickerActivity.defaultFlag;
                // Throws at once when target was null, before any UI work.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            case 1:
                // Action 1 confirms the language selection, the same work as VolumeClickListener
                // action 0.
                LanguageActivity this$02 = (LanguageActivity) this.target;
                int i2 = LanguageActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.confirmSelection();
                return;
            case 2:
                // Action 2 is the back control of the audio cast screen.
                CastControlAudioActivity this$03 = (CastControlAudioActivity) this.target;
                ArrayList<MediaItem> arrayList = CastControlAudioActivity.mediaQueue;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // If the current cast device is a Roku, the back key is sent through
                // ApiClientFactory; otherwise playback is stopped through CastManager. The
                // activity finishes in both cases.
                if (TvKind.isRoku(CastManager.getInstance().device)) {
                    ApiClientFactory.sendKey(KeyPrefixes.BACK);
                } else {
                    CastManager.getInstance().stopPlayback();
                }
                this$03.finish();
                return;
            case 3:
                // Action 3 passes control code 19 to the online video screen, which decides what
                // the code means.
                CastControlVideoOnlineActivity this$04 = (CastControlVideoOnlineActivity) this.target;
                int i3 = CastControlVideoOnlineActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.handleControl(19);
                return;
            case 4:
                // Action 4 switches the image picker to all photos. The subtitle turns white and
                // the title grey, the image list and centre image are shown, and the album list
                // and album image are hidden.
                ImagePickerActivity this$05 = (ImagePickerActivity) this.target;
                int i4 = ImagePickerActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                MainContentBinding mainContentBinding = this$05.binding;
                // A null binding means it was never assigned. The Kotlin helper then throws, so
                // the branch stops before it touches any view.
                if (mainContentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainContentBinding.subtitleText.setTextColor(-1);
                MainContentBinding mainContentBinding2 = this$05.binding;
                if (mainContentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // parseColor reads a #RRGGBB string into a fixed grey for the title. The -1 passed
                // to the subtitle above is opaque white as an ARGB int.
                mainContentBinding2.titleText.setTextColor(Color.parseColor("#808089"));
                MainContentBinding mainContentBinding3 = this$05.binding;
                if (mainContentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View rvImages = mainContentBinding3.secondList;
                // The strings given to these checks are the names reported in the exception
                // message, which is why they differ from the field names.
                Intrinsics.checkNotNullExpressionValue(rvImages, "rvImages");
                rvImages.setVisibility(0);
                MainContentBinding mainContentBinding4 = this$05.binding;
                if (mainContentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivAllPhoto = mainContentBinding4.centerImage;
                Intrinsics.checkNotNullExpressionValue(ivAllPhoto, "ivAllPhoto");
                ivAllPhoto.setVisibility(0);
                MainContentBinding mainContentBinding5 = this$05.binding;
                if (mainContentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View firstList = mainContentBinding5.firstList;
                Intrinsics.checkNotNullExpressionValue(firstList, "rvAlbums");
                // Visibility 0 shows a view and 8 removes it from the layout, so the album list
                // and album image take no space.
                firstList.setVisibility(8);
                MainContentBinding mainContentBinding6 = this$05.binding;
                if (mainContentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View leftImage = mainContentBinding6.leftImage;
                Intrinsics.checkNotNullExpressionValue(leftImage, "ivAlbum");
                leftImage.setVisibility(8);
                return;
            case 5:
                // Action 5 moves the browser's web view one page forward. goForward does nothing
                // when there is no forward history.
                BrowserActivity this$06 = (BrowserActivity) this.target;
                int i5 = BrowserActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                EditorBinding editorBinding = this$06.binding;
                if (editorBinding != null) {
                    editorBinding.webView.goForward();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Any other action: the Roku remote fragment selects the d-pad tab. The tab button
                // gets the selected background and icon, the other button's background is cleared
                // to transparent and it gets the default touchpad icon, the d-pad section is shown
                // and the touchpad view is hidden.
                RokuRemoteFragment this$07 = (RokuRemoteFragment) this.target;
                int i6 = RokuRemoteFragment.NONE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                BrowserBarBinding browserBarBinding = this$07.binding;
                if (browserBarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                browserBarBinding.tabButton.setBackgroundResource(R.drawable.bg_dpad_selected);
                BrowserBarBinding browserBarBinding2 = this$07.binding;
                if (browserBarBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                browserBarBinding2.tabButton.setImageResource(R.drawable.ic_remote_selected);
                BrowserBarBinding browserBarBinding3 = this$07.binding;
                if (browserBarBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                browserBarBinding3.closeTabButton.setBackgroundColor(0);
                BrowserBarBinding browserBarBinding4 = this$07.binding;
                if (browserBarBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                browserBarBinding4.closeTabButton.setImageResource(R.drawable.ic_touchpad_df);
                BrowserBarBinding browserBarBinding5 = this$07.binding;
                if (browserBarBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // dpadSection is shown and ivTouchpad hidden, so only one of the two panels is
                // visible after the click.
                View dpadSection = browserBarBinding5.container;
                Intrinsics.checkNotNullExpressionValue(dpadSection, "dpadSection");
                dpadSection.setVisibility(0);
                BrowserBarBinding browserBarBinding6 = this$07.binding;
                if (browserBarBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivTouchpad = browserBarBinding6.faviconView;
                Intrinsics.checkNotNullExpressionValue(ivTouchpad, "ivTouchpad");
                ivTouchpad.setVisibility(8);
                return;
        }
    }
}
