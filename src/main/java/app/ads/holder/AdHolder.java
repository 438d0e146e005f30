package app.ads.holder;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One interstitial slot: the loaded ad, and the LiveData that hands it (or null after a failed load) to the show
 * observer.
 */
public final class AdHolder {
    public final MutableLiveData<InterstitialAd> adData = new MutableLiveData<>();
    public InterstitialAd interstitialAd;
    public boolean isLoadCompleted;

    /** The same LiveData as adData, under the name the Kotlin callbacks use. */
    public MutableLiveData<InterstitialAd> getLiveData() {
        return adData;
    }
}
