package splash.ads;

import androidx.annotation.NonNull;

import consent.ConsentError;
import consent.FormFailedListener;

public final class ConsentFormFailureListener implements FormFailedListener {
    public final ConsentManager host;

    public ConsentFormFailureListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentFormLoadFailure(@NonNull ConsentError error) {
        // A failed form load still completes the flow, like the other failure paths.
        host.callback.onComplete();
    }
}
