/*
 * Groups five image views, a RecyclerView and a ViewPager2 from one screen into public final
 * fields, which the constructor sets once.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    /**
     * itemList is a separate widget from the pager, so an adapter set on one has no effect on the
     * other.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ViewPager2 pager;

    /**
     * The five AppCompatImageView parameters share one type, so their order alone maps them onto
     * iconOne through iconFive.
     */
    public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive,
            @NonNull RecyclerView itemList, @NonNull ViewPager2 pager) {
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.itemList = itemList;
        this.pager = pager;
    }
}
