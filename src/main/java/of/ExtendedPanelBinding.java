/*
 * Groups the views of an extended remote panel for direct field access: framed images, two sets of
 * image buttons, a keypad container and a nested button binding. It shares ControlPanelBinding's
 * field list but adds number buttons F and G. Of signalImage, statusImage, logoImage, iconImage
 * and hintImage it keeps only logoImage. The constructor only copies arguments into final fields;
 * no lookup, inflation or null check happens here.
 */
package of;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExtendedPanelBinding {

    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final AppCompatImageView bottomImage;

    /**
     * The ten numbered buttons use the framework ImageButton type, so code written for them
     * matches the fields of the same names in ControlPanelBinding.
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
     * includedPanel holds another binding, not a view, so its buttons are reached as
     * includedPanel's own fields.
     */
    @NonNull
    public final RemoteButtonsBinding includedPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * From powerButton to numberButtonG the buttons are AppCompatImageButton, a subclass of
     * ImageButton, so they also fit any code that takes a plain ImageButton.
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

    @NonNull
    public final AppCompatImageButton numberButtonC;

    @NonNull
    public final AppCompatImageButton numberButtonD;

    @NonNull
    public final AppCompatImageButton numberButtonE;

    /**
     * numberButtonF and numberButtonG exist only in this binding, so code shared with
     * ControlPanelBinding cannot rely on them.
     */
    @NonNull
    public final AppCompatImageButton numberButtonF;

    @NonNull
    public final AppCompatImageButton numberButtonG;

    /**
     * logoImage is the only image after the button group; this binding has no signal, status, icon
     * or hint image.
     */
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * keypadLayout is only a container reference; no button field is derived from it.
     */
    @NonNull
    public final LinearLayoutCompat keypadLayout;

    public ExtendedPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView bottomImage, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton, @NonNull ImageButton fourthButton, @NonNull ImageButton fifthButton, @NonNull ImageButton sixthButton,
                                @NonNull ImageButton seventhButton, @NonNull ImageButton eighthButton, @NonNull ImageButton ninthButton, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage, @NonNull ImageButton tenthButton, @NonNull RemoteButtonsBinding includedPanel, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull AppCompatImageButton powerButton, @NonNull AppCompatImageButton volumeUpButton, @NonNull AppCompatImageButton volumeDownButton, @NonNull AppCompatImageButton muteButton,
                                @NonNull AppCompatImageButton channelUpButton, @NonNull AppCompatImageButton channelDownButton, @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageButton homeButton, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton okButton, @NonNull AppCompatImageButton numberButtonC, @NonNull AppCompatImageButton numberButtonD, @NonNull AppCompatImageButton numberButtonE, @NonNull AppCompatImageButton numberButtonF, @NonNull AppCompatImageButton numberButtonG, @NonNull AppCompatImageView logoImage,
                                @NonNull LinearLayoutCompat keypadLayout) {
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
        this.numberButtonF = numberButtonF;
        this.numberButtonG = numberButtonG;
        this.logoImage = logoImage;
        this.keypadLayout = keypadLayout;
    }
}
