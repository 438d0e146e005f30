package com.applovin.exoplayer2.a;

import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

import splash.ads.ConsentManager;

/**
 * The splash's consent callback after the remote-config fetch failed: the splash goes on to its app-open ad all the
 * same.
 */
public final class k0_2 implements ConsentManager.Callback {
    public final SplashActivity activity;

    public k0_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showAppOpenAd();
    }
}
