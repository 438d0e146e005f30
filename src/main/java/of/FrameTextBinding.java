/*
 * Holds two FrameLayouts, an icon image and a text label as final fields. It takes no root view,
 * and the constructor stores exactly what it is given.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class FrameTextBinding {

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * leftFrame and rightFrame share a type, so swapping them in a call compiles but binds them
     * the other way round.
     */
    public FrameTextBinding(@NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
