package com.ixsavo.control.smart.toshibatv.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixsavo.control.smart.toshibatv.R;
import com.toki.tokiapp.adslibrary.utils.AppOpenManager;

import app.ads.AdInitListener;
import app.ads.AppOpenFullScreenCallback;
import app.ads.AppOpenHandlerCallback;
import app.ads.AppOpenShowTask;
import app.click.SplashConsentListener;
import base.BaseActivity;
import splash.ads.AdsConfigUpdateListener;

/**
 * The launcher screen: remote config, then the consent update, then the app-open ad, then the next screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.addOnConfigUpdateListener(new AdsConfigUpdateListener());
        remoteConfig.fetchAndActivate().addOnCompleteListener(new SplashConsentListener(this));
    }

    /**
     * Called once consent is settled: starts the ads SDK and shows the app-open ad; its end opens the next screen.
     */
    public void showAppOpenAd() {
        MobileAds.initialize(this, new AdInitListener());
        AppOpenManager appOpenManager = new AppOpenManager(this);
        if (appOpenManager.appOpenAd == null) {
            openNextScreen();
            return;
        }
        new Handler(Looper.getMainLooper(), new AppOpenHandlerCallback(appOpenManager))
                .post(new AppOpenShowTask(appOpenManager, new AppOpenFullScreenCallback(this::openNextScreen)));
    }

    /**
     * The first run goes to the language screen, later runs to the main screen.
     */
    public void openNextScreen() {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean firstRun = preferences.getBoolean("KEY_FIRST_RUN", true);
        preferences.edit().putBoolean("KEY_FIRST_RUN", false).apply();
        startActivity(new Intent(this, firstRun ? LanguageActivity.class : MainActivity.class));
        finish();
    }
}
