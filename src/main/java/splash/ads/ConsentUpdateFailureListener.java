package splash.ads;

import androidx.annotation.NonNull;

import consent.ConsentError;
import consent.ConsentInfo;

public final class ConsentUpdateFailureListener implements ConsentInfo.UpdateFailureListener {
    public final ConsentManager host;

    public ConsentUpdateFailureListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentInfoUpdateFailure(@NonNull ConsentError error) {
        // A failed update still completes the flow, so the splash screen never blocks on consent.
        host.callback.onComplete();
    }
}
