/*
 * Holds a title, a dots indicator, previous and next text views and a classic ViewPager as final
 * fields, so paging code can update the title and controls through them.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ViewPagerBinding {

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * dotsIndicator is a third-party widget; this class does not attach it to pager.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final AppCompatTextView previousText;

    @NonNull
    public final AppCompatTextView nextText;

    @NonNull
    public final ViewPager pager;

    public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatTextView previousText, @NonNull AppCompatTextView nextText, @NonNull ViewPager pager) {
        this.titleText = titleText;
        this.dotsIndicator = dotsIndicator;
        this.previousText = previousText;
        this.nextText = nextText;
        this.pager = pager;
    }
}
