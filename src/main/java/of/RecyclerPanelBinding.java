/*
 * Holds the views of a list panel: a layout, an action button, an icon, a LinearLayout footer, a
 * RecyclerView and a title. The constructor fills each field once from the argument of the same
 * name.
 */
package of;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * rootView and container are both ConstraintLayout, so swapped arguments still compile. Only
     * the second argument is stored in container.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageButton actionButton, @NonNull AppCompatImageView iconView,
            @NonNull LinearLayout footer, @NonNull RecyclerView itemList,
            @NonNull AppCompatTextView titleText) {
        this.container = container;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.footer = footer;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
