/*
 * Groups the views of a remote-control panel: image views, two sets of image buttons, frames, a
 * keypad container and a nested button binding. The constructor receives views that are already
 * found and copies each into a final field, so the set of references is fixed once built. Callers
 * wire listeners and images through these fields. Nothing here inflates a layout or checks its
 * arguments.
 */
package of;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlPanelBinding {

    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final AppCompatImageView bottomImage;

    /**
     * firstButton through tenthButton use the framework ImageButton type, unlike the AppCompat
     * buttons further down, so only ImageButton methods are available on them without a cast.
     */
    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final ImageButton fifthButton;

    @NonNull
    public final ImageButton sixthButton;

    @NonNull
    public final ImageButton seventhButton;

    @NonNull
    public final ImageButton eighthButton;

    @NonNull
    public final ImageButton ninthButton;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final ImageButton tenthButton;

    /**
     * includedPanel holds a nested binding rather than a view. It is the only member here that is
     * not an Android view, so its buttons are reached through its own fields.
     */
    @NonNull
    public final RemoteButtonsBinding includedPanel;

    /**
     * contentLayout is a ConstraintLayout passed separately from the constructor's root view
     * argument.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * The buttons from here down to numberButtonE are AppCompatImageButton, which extends
     * ImageButton, so they also fit any code that expects a plain ImageButton.
     */
    @NonNull
    public final AppCompatImageButton powerButton;

    @NonNull
    public final AppCompatImageButton volumeUpButton;

    @NonNull
    public final AppCompatImageButton volumeDownButton;

    @NonNull
    public final AppCompatImageButton muteButton;

    @NonNull
    public final AppCompatImageButton channelUpButton;

    @NonNull
    public final AppCompatImageButton channelDownButton;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final AppCompatImageButton homeButton;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton okButton;

    /**
     * The number buttons here run from C to E only; ExtendedPanelBinding has the same fields plus
     * F and G.
     */
    @NonNull
    public final AppCompatImageButton numberButtonC;

    @NonNull
    public final AppCompatImageButton numberButtonD;

    @NonNull
    public final AppCompatImageButton numberButtonE;

    /**
     * signalImage, statusImage, iconImage and hintImage appear in this binding but not in
     * ExtendedPanelBinding.
     */
    @NonNull
    public final AppCompatImageView signalImage;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView hintImage;

    /**
     * keypadLayout is a LinearLayoutCompat reference. Nothing here ties it to the buttons, so each
     * button is reached through its own field.
     */
    @NonNull
    public final LinearLayoutCompat keypadLayout;

    public ControlPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView bottomImage, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton, @NonNull ImageButton fourthButton, @NonNull ImageButton fifthButton, @NonNull ImageButton sixthButton,
                               @NonNull ImageButton seventhButton, @NonNull ImageButton eighthButton, @NonNull ImageButton ninthButton, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage, @NonNull ImageButton tenthButton, @NonNull RemoteButtonsBinding includedPanel, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull AppCompatImageButton powerButton, @NonNull AppCompatImageButton volumeUpButton, @NonNull AppCompatImageButton volumeDownButton, @NonNull AppCompatImageButton muteButton, @NonNull AppCompatImageButton channelUpButton,
                               @NonNull AppCompatImageButton channelDownButton, @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageButton homeButton, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton okButton, @NonNull AppCompatImageButton numberButtonC, @NonNull AppCompatImageButton numberButtonD, @NonNull AppCompatImageButton numberButtonE, @NonNull AppCompatImageView signalImage, @NonNull AppCompatImageView statusImage, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView iconImage,
                               @NonNull AppCompatImageView hintImage, @NonNull LinearLayoutCompat keypadLayout) {
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tenthButton = tenthButton;
        this.includedPanel = includedPanel;
        this.contentLayout = contentLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.powerButton = powerButton;
        this.volumeUpButton = volumeUpButton;
        this.volumeDownButton = volumeDownButton;
        this.muteButton = muteButton;
        this.channelUpButton = channelUpButton;
        this.channelDownButton = channelDownButton;
        this.menuButton = menuButton;
        this.homeButton = homeButton;
        this.backButton = backButton;
        this.okButton = okButton;
        this.numberButtonC = numberButtonC;
        this.numberButtonD = numberButtonD;
        this.numberButtonE = numberButtonE;
        this.signalImage = signalImage;
        this.statusImage = statusImage;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.hintImage = hintImage;
        this.keypadLayout = keypadLayout;
    }
}
