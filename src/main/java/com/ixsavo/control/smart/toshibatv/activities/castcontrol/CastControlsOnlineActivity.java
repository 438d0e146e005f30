/*
 * Holds the controls for an online image cast to the TV. Both icons hand their work to listeners
 * built with selector 1, and the screen registers itself with CastManager on each resume.
 */
package com.ixsavo.control.smart.toshibatv.activities.castcontrol;

import android.os.Bundle;

import com.ixsavo.control.smart.toshibatv.R;

import app.cast.CastManager;
import app.click.NavigationClickListener;
import app.click.NavigationClickListener2;
import base.BaseActivity;

/**
 * Shown while an online image is on the TV: back, or stop casting and close.
 */
public final class CastControlsOnlineActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_controls_online);
        findViewById(R.id.iv_back).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.iv_stop).setOnClickListener(new NavigationClickListener2(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is set on every resume, not once in onCreate, so CastManager's dialogs target this
        // screen again after another screen was in front.
        CastManager.getInstance().activity = this;
    }
}
