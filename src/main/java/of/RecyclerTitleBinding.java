/*
 * Holds two images, a RecyclerView and a title text as final fields for a titled list screen.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTitleBinding {

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * leftImage and rightImage are neighbouring arguments of the same type, so passing them in the
     * wrong order compiles and swaps which field gets which view.
     */
    public RecyclerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage, @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
