/*
 * Bundles one ConstraintLayout, four image buttons and two image views of a single row into public
 * final fields, which the constructor sets once and callers then read directly.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageButton firstButton;
    @NonNull
    public final AppCompatImageButton secondButton;
    @NonNull
    public final AppCompatImageButton thirdButton;
    @NonNull
    public final AppCompatImageButton fourthButton;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * The first parameter is stored as container, so it is the layout callers reach through this
     * binding. The four AppCompatImageButton parameters share one type, so only their position
     * decides which view becomes firstButton through fourthButton.
     */
    public ButtonRowBinding(@NonNull ConstraintLayout container, @NonNull AppCompatImageButton firstButton,
            @NonNull AppCompatImageButton secondButton, @NonNull AppCompatImageButton thirdButton,
            @NonNull AppCompatImageButton fourthButton, @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo) {
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
    }
}
