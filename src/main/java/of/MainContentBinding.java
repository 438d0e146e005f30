/*
 * Holds a screen's root layout, three images, two RecyclerViews and three text lines as final
 * fields, so the screen can fill both lists and all labels without ID lookups.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainContentBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView centerImage;

    @NonNull
    public final AppCompatImageView rightImage;

    /**
     * firstList and secondList are separate RecyclerViews, each needing its own adapter; this
     * class sets neither.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Neighbouring parameters share types: three images, two lists and three texts. A swapped
     * argument therefore compiles and binds the wrong view.
     */
    public MainContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView centerImage, @NonNull AppCompatImageView rightImage, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
