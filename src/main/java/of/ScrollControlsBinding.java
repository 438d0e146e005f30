package of;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a layout whose root is a ScrollView; the other bindings here take a
 * ConstraintLayout root. Every field is final and set once in the constructor.
 */
public final class ScrollControlsBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final AppCompatImageView btnChannelDown;
    @NonNull
    public final AppCompatImageView btnChannelUp;
    @NonNull
    public final ImageButton btnEight;
    @NonNull
    public final ImageButton btnFive;
    @NonNull
    public final ImageButton btnFour;
    @NonNull
    public final ImageButton btnNine;
    @NonNull
    public final ImageButton btnOne;
    @NonNull
    public final ImageButton btnSeven;
    @NonNull
    public final ImageButton btnSix;
    @NonNull
    public final ImageButton btnThree;
    @NonNull
    public final ImageButton btnTwo;
    @NonNull
    public final AppCompatImageView btnVolDown;
    @NonNull
    public final AppCompatImageView btnVolUp;
    @NonNull
    public final ImageButton btnZero;
    /**
     * A nested RemoteButtonsBinding. Its views are reached through this field and are not copied into
     * fields of this class.
     */
    @NonNull
    public final RemoteButtonsBinding dpad;
    @NonNull
    public final ConstraintLayout dpadSection;
    @NonNull
    public final FrameLayout flNumAndTrackpad;
    @NonNull
    public final AppCompatImageButton ibHome;
    @NonNull
    public final AppCompatImageButton ibNumpad;
    @NonNull
    public final AppCompatImageButton ibPower;
    @NonNull
    public final AppCompatImageButton ibRemote;
    @NonNull
    public final AppCompatImageButton ibTouchpad;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivExit;
    @NonNull
    public final AppCompatImageView ivGuide;
    @NonNull
    public final AppCompatImageView ivMute;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final AppCompatImageView ivPause;
    @NonNull
    public final AppCompatImageView ivPlay;
    @NonNull
    public final AppCompatImageView ivPrev;
    @NonNull
    public final AppCompatImageView ivTouchpad;
    @NonNull
    public final LinearLayoutCompat lnNumpad;

    public ScrollControlsBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView btnChannelDown,
            @NonNull AppCompatImageView btnChannelUp,
            @NonNull ImageButton btnEight, @NonNull ImageButton btnFive, @NonNull ImageButton btnFour,
            @NonNull ImageButton btnNine,
            @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven, @NonNull ImageButton btnSix,
            @NonNull ImageButton btnThree,
            @NonNull ImageButton btnTwo, @NonNull AppCompatImageView btnVolDown,
            @NonNull AppCompatImageView btnVolUp,
            @NonNull ImageButton btnZero, @NonNull RemoteButtonsBinding dpad,
            @NonNull ConstraintLayout dpadSection,
            @NonNull FrameLayout flNumAndTrackpad,
            @NonNull AppCompatImageButton ibHome, @NonNull AppCompatImageButton ibNumpad,
            @NonNull AppCompatImageButton ibPower,
            @NonNull AppCompatImageButton ibRemote, @NonNull AppCompatImageButton ibTouchpad,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivExit,
            @NonNull AppCompatImageView ivGuide, @NonNull AppCompatImageView ivMute,
            @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPause,
            @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPrev,
            @NonNull AppCompatImageView ivTouchpad,
            @NonNull LinearLayoutCompat lnNumpad) {
        // Each parameter is copied into the field of the same name. Because every field is final,
        // a new view left out of this block fails to compile instead of staying null.
        this.root = rootView;
        this.btnChannelDown = btnChannelDown;
        this.btnChannelUp = btnChannelUp;
        this.btnEight = btnEight;
        this.btnFive = btnFive;
        this.btnFour = btnFour;
        this.btnNine = btnNine;
        this.btnOne = btnOne;
        this.btnSeven = btnSeven;
        this.btnSix = btnSix;
        this.btnThree = btnThree;
        this.btnTwo = btnTwo;
        this.btnVolDown = btnVolDown;
        this.btnVolUp = btnVolUp;
        this.btnZero = btnZero;
        this.dpad = dpad;
        this.dpadSection = dpadSection;
        this.flNumAndTrackpad = flNumAndTrackpad;
        this.ibHome = ibHome;
        this.ibNumpad = ibNumpad;
        this.ibPower = ibPower;
        this.ibRemote = ibRemote;
        this.ibTouchpad = ibTouchpad;
        this.ivBack = ivBack;
        this.ivExit = ivExit;
        this.ivGuide = ivGuide;
        this.ivMute = ivMute;
        this.ivNext = ivNext;
        this.ivPause = ivPause;
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.ivTouchpad = ivTouchpad;
        this.lnNumpad = lnNumpad;
    }
}
