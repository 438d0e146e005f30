// Stand-in for the in-house ads library's AppOpenManager (no public artifact): holds the activity to show on and a
// blank app-open ad, loaded at once.
package com.toki.tokiapp.adslibrary.utils;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager {
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public AppOpenAd alternateAppOpenAd;

    public AppOpenManager(Activity activity) {
        currentActivity = activity;
        appOpenAd = new AppOpenAd();
    }

    /** The library's step before showing the ad; the stand-in has nothing to prepare. */
    public void prepareShow(Activity activity) {
    }
}
