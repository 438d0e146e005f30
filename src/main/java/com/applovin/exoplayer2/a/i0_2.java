package com.applovin.exoplayer2.a;

import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

import splash.ads.ConsentManager;

/**
 * The splash's consent callback after remote config was fetched: the splash goes on to its app-open ad.
 */
public final class i0_2 implements ConsentManager.Callback {
    public final SplashActivity activity;

    public i0_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showAppOpenAd();
    }
}
