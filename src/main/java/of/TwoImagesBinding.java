/*
 * Holds two image views as final fields with no root layout. The constructor stores them in the
 * order given, so swapping the arguments still compiles.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class TwoImagesBinding {

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    public TwoImagesBinding(@NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
