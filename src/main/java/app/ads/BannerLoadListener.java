/*
 * Clears an AppOpenHolder when a load fails. The held ad is dropped, isLoading is reset to false,
 * and adData is set to null so observers see the failure.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.holder.AppOpenHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadListener extends AdListener {
    public final AppOpenHolder holder;

    public BannerLoadListener(AppOpenHolder holder) {
        this.holder = holder;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The superclass is called before the holder is changed.
        super.onAdFailedToLoad(adError);
        AppOpenHolder holder = this.holder;
        holder.ad = null;
        holder.isLoading = false;
        holder.adData.setValue(null);
    }
}
