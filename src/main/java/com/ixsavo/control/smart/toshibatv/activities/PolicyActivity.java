/*
 * Shows the app's privacy policy in a web view with a back icon. The layout is inflated once, and
 * its views are wrapped in a binding before it becomes the content view.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import app.click.BackClickListener;
import base.BaseActivity;
import of.WebViewBinding;

/**
 * The privacy policy, shown in a web view; back leaves (BackClickListener 0).
 */
public class PolicyActivity extends BaseActivity {
    public WebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        binding = new WebViewBinding(root, root.findViewById(R.id.iv_back), root.findViewById(R.id.wv_policy));
        setContentView(root);
        binding.image.setOnClickListener(new BackClickListener(this, 0));
        // The HTML comes from a string resource, not the network. With a null base URL, the page
        // loads as about:blank, so relative links in the HTML have nothing to resolve against.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.policy_html), "text/html", "utf-8", null);
    }
}
