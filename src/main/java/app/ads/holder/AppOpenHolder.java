package app.ads.holder;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * One app-open ad slot: the ad, whether a load is running, and the LiveData that reports it.
 */
public final class AppOpenHolder {
    public final MutableLiveData<AppOpenAd> adData = new MutableLiveData<>();
    public AppOpenAd ad;
    public boolean isLoading;
}
