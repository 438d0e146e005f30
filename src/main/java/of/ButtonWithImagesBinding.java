/*
 * Holds an image button and two image views as final fields, so callers reach them without looking
 * each one up by ID.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonWithImagesBinding {

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    public ButtonWithImagesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton actionButton, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
