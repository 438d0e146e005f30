/*
 * Holds a root ConstraintLayout, an icon and two TextViews as final fields. The root is stored, so
 * the whole item can be hidden or styled through rootLayout.
 */
package of;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText share a type, so only their argument order decides which field gets
     * which view.
     */
    public TextPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
