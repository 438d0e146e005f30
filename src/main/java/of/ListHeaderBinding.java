/*
 * Stores an icon, a RecyclerView and a title label as final fields, the same pair as ListBinding
 * plus the title.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The arguments come icon, list, title, each of a different type, so the compiler rejects a
     * misordered call.
     */
    public ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage, @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText) {
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
