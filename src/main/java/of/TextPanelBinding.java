/*
 * Pairs an image view and a text view of a small panel in two final fields that the constructor
 * sets once.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPanelBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * iconView and titleText differ in type, so the compiler rejects a swapped pair here.
     */
    public TextPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleText) {
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
