package com.ixsavo.control.smart.toshibatv.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavo.control.smart.toshibatv.R;

/**
 * The launcher screen: shows the app's name while consent, remote config and the app-open ad run, then goes on.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
