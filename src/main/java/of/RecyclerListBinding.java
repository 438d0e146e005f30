/*
 * Bundles a layout, an icon, a RecyclerView and a title text view into public final fields that
 * the constructor sets once.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The first argument is kept as container, so the layout passed here is the one callers reach.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout container, @NonNull AppCompatImageView iconView,
            @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText) {
        this.container = container;
        this.iconView = iconView;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
