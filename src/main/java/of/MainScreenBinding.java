/*
 * Holds the main screen's navigation views as final fields: a fragment container, a bottom
 * navigation bar, a toolbar, a title text and a ViewPager2. Code reaches them through fields
 * rather than ID lookups.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainScreenBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * pager is an androidx ViewPager2, not the older ViewPager used in ViewPagerBinding, so its
     * adapter and callback APIs differ.
     */
    @NonNull
    public final ViewPager2 pager;

    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationView bottomNavigation, @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.pager = pager;
    }
}
