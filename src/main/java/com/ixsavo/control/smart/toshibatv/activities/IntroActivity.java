/*
 * Shows the first-run intro as a pager of three inflated pages tied to a dots indicator. The next
 * button is handled by OnboardingClickListener, which turns pages and leaves for the main screen
 * after the last one.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.ArrayList;

import app.browse.ViewListPagerAdapter;
import app.click.OnboardingClickListener;
import base.BaseActivity;
import of.ViewPagerBinding;

/**
 * The first-run intro: three pages with dots; next turns the page, and on the last page opens the main screen
 * (OnboardingClickListener 0).
 */
public class IntroActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    public ViewPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent and then passed to setContentView, which attaches
        // it to the window.
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        binding = new ViewPagerBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.dots_indicator),
                root.findViewById(R.id.tv_previous), root.findViewById(R.id.tv_next), root.findViewById(R.id.vp_intro));
        setContentView(root);
        // The adapter is set before the indicator is attached, so the indicator finds the pages it
        // counts dots for.
        binding.pager.setAdapter(new ViewListPagerAdapter(introPages(this)));
        binding.dotsIndicator.setViewPager(binding.pager);
        binding.nextText.setOnClickListener(new OnboardingClickListener(this, 0));
    }

    /** The three intro pages, each a picture and a line of text. */
    public static ArrayList<View> introPages(Activity activity) {
        // Pictures and texts are paired by index and the loop runs over images.length, so both
        // arrays must stay the same length. For example, i = 1 gives img_intro_2 with
        // intro_text_2.
        int[] images = {R.drawable.img_intro_1, R.drawable.img_intro_2, R.drawable.img_intro_3};
        int[] texts = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            // Each page is inflated without a parent, so the pager decides how it is laid out when
            // it adds the page.
            View page = activity.getLayoutInflater().inflate(R.layout.item_intro, null, false);
            ((ImageView) page.findViewById(R.id.iv_intro)).setImageResource(images[i]);
            ((TextView) page.findViewById(R.id.tv_intro)).setText(texts[i]);
            pages.add(page);
        }
        return pages;
    }
}
