/*
 * Gathers the views of a control bar: a nested RemoteButtonsBinding, a ConstraintLayout, a
 * FrameLayout, eight image buttons and one image view. All of them are public final fields
 * assigned once in the constructor. To point at different views, a caller must build a new
 * binding.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlBarBinding {
    @NonNull
    public final RemoteButtonsBinding controls;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageButton firstButton;
    @NonNull
    public final AppCompatImageButton secondButton;
    @NonNull
    public final AppCompatImageButton thirdButton;
    @NonNull
    public final AppCompatImageButton fourthButton;
    @NonNull
    public final AppCompatImageButton fifthButton;
    @NonNull
    public final AppCompatImageButton sixthButton;
    @NonNull
    public final AppCompatImageButton seventhButton;
    @NonNull
    public final AppCompatImageButton eighthButton;
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The eight buttons are matched by position: the fourth AppCompatImageButton argument becomes
     * fourthButton, and so on. Nothing checks that a given view suits its slot, so the call site
     * alone fixes the mapping.
     */
    public ControlBarBinding(@NonNull ConstraintLayout rootView, @NonNull RemoteButtonsBinding controls,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull AppCompatImageButton firstButton, @NonNull AppCompatImageButton secondButton,
            @NonNull AppCompatImageButton thirdButton,
            @NonNull AppCompatImageButton fourthButton, @NonNull AppCompatImageButton fifthButton,
            @NonNull AppCompatImageButton sixthButton,
            @NonNull AppCompatImageButton seventhButton, @NonNull AppCompatImageButton eighthButton,
            @NonNull AppCompatImageView imageView) {
        this.controls = controls;
        this.container = container;
        this.frame = frame;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.imageView = imageView;
    }
}
