/*
 * Receives the Mobile Ads SDK's signal that initialization finished, and does nothing with it
 * beyond a null check.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus it) {
        // This throws if the SDK passes a null status. The status is never read.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
