package splash.ads;

import androidx.annotation.NonNull;

import consent.ConsentPrompt;
import consent.FormLoadedListener;

public final class ConsentFormLoadListener implements FormLoadedListener {
    public final ConsentManager host;

    public ConsentFormLoadListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull ConsentPrompt form) {
        // Kept in a static field, so the loaded form stays reachable after this listener is done.
        ConsentManager.consentForm = form;
        ConsentManager host = this.host;
        // Only status 2 shows the form; any other status completes the flow at once.
        if (host.consentInformation.getConsentStatus() == 2) {
            ConsentPrompt.DismissListener dismissListener = new ConsentPrompt.DismissListener() {
                @Override
                public void onDismissed() {
                    ConsentFormLoadListener loadListener = ConsentFormLoadListener.this;
                    // After dismissal, the flow completes only at status 3. Any other status
                    // leaves the callback uncalled.
                    if (loadListener.host.consentInformation.getConsentStatus() == 3)
                        loadListener.host.callback.onComplete();
                }
            };
            ConsentManager.consentForm.show(host.activity, dismissListener);
        } else {
            host.consentInformation.getConsentStatus();
            host.callback.onComplete();
        }
    }
}
