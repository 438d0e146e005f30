/*
 * Offers the phone's screen mirroring and holds no state of its own. It inflates the mirroring
 * layout, wraps the back icon and the start text in a binding, and hands each one to a click
 * listener built with this activity and selector 0, which does the work.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import app.click.ActionClickListener;
import app.click.ControlClickListener;
import base.BaseActivity;
import of.TextPanelBinding;

/**
 * Screen mirroring: the button opens the phone's own mirroring settings (ControlClickListener 0), back leaves
 * (ActionClickListener 0).
 */
public class ScreenMirrorActivity extends BaseActivity {
    public TextPanelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_mirror, null, false);
        // The binding's field names do not match the views: iconView holds the back icon and
        // titleText holds the start-mirroring button.
        binding = new TextPanelBinding(root, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_start_mirror));
        setContentView(root);
        binding.iconView.setOnClickListener(new ActionClickListener(this, 0));
        binding.titleText.setOnClickListener(new ControlClickListener(this, 0));
    }
}
