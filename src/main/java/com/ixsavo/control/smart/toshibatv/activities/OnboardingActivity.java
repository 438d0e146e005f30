package com.ixsavo.control.smart.toshibatv.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ixsavo.control.smart.toshibatv.R;

import app.browse.ViewListPagerAdapter;
import app.click.ControlsClickListener;
import base.BaseActivity;

/**
 * The onboarding pager: the intro pages; next turns the page, and on the last page goes to the main screen through
 * the interstitial helper (ControlsClickListener 0).
 */
public class OnboardingActivity extends BaseActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        viewPager = findViewById(R.id.vp_onboarding);
        viewPager.setAdapter(new ViewListPagerAdapter(IntroActivity.introPages(this)));
        findViewById(R.id.tv_next).setOnClickListener(new ControlsClickListener(this, 0));
    }
}
