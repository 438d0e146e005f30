/*
 * Prompts the user to turn on Wi-Fi, then moves to the device picker once Wi-Fi is on. Both
 * buttons hand their work to listeners. The only logic here is the result check, which reads the
 * live Wi-Fi state and ignores resultCode and data.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import app.click.NavigationClickListener;
import app.click.NavigationClickListener2;
import base.BaseActivity;
import of.ImageTextBinding;

/**
 * Shown when Wi-Fi is off: back leaves (NavigationClickListener 0), the button opens the Wi-Fi panel or settings
 * (NavigationClickListener2 0). Back from the panel (request 123) with Wi-Fi on goes to the device picker.
 */
public class WifiActivity extends BaseActivity {
    public ImageTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_wifi, null, false);
        binding = new ImageTextBinding(root, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_turn_on_wifi));
        setContentView(root);
        binding.image.setOnClickListener(new NavigationClickListener(this, 0));
        binding.text.setOnClickListener(new NavigationClickListener2(this, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The service is fetched from the application context, so the WifiManager is not tied to
        // this activity's lifetime.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Any other request code, or Wi-Fi still off, leaves this screen in place so the user can
        // try again.
        if (requestCode == 123 && wifi.isWifiEnabled()) {
            startActivity(new Intent(this, DevicePickerActivity.class));
            // Finishing removes this prompt from the back stack, so pressing back in the picker
            // does not return to it.
            finish();
        }
    }
}
