/*
 * Holds an icon image and a RecyclerView as final fields, so list code can reach both without ID
 * lookups; nothing here configures the list.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage, @NonNull RecyclerView itemList) {
        this.iconImage = iconImage;
        this.itemList = itemList;
    }
}
