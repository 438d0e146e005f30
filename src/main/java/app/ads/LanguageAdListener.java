/*
 * Turns a failure to load an ad into a call to onLoadFailed on a LoadFailureListener. Every other
 * ad event keeps the default AdListener behaviour.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;

import app.ads.callback.LoadFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdListener extends AdListener {
    public final LoadFailureListener listener;

    /**
     * The activity's AdFailureListener is stored as the LoadFailureListener type it is assigned
     * to.
     */
    public LanguageAdListener(LanguageActivity.AdFailureListener adFailureListener) {
        this.listener = adFailureListener;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToLoad(adError);
        this.listener.onLoadFailed();
    }
}
