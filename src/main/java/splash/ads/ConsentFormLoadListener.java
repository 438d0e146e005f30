/*
 * Handles a loaded consent form. It stores the form in the manager's static field and shows it
 * only when the consent status is 2, completing the flow after the user dismisses it. For any
 * other status it completes immediately.
 */
package splash.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager host;

    public ConsentFormLoadListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull ConsentForm form) {
        // Kept in a static field, so the form stays reachable after this listener is gone; the
        // show call below reads it back from there.
        ConsentManager.consentForm = form;
        ConsentManager host = this.host;
        if (host.consentInformation.getConsentStatus() == 2) {
            ConsentForm.OnConsentFormDismissedListener dismissListener = new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(@Nullable FormError error) {
                    ConsentFormLoadListener loadListener = ConsentFormLoadListener.this;
                    // After dismissal the flow completes whatever the status, so a form that
                    // closes with an error does not hold the splash.
                    loadListener.host.callback.onComplete();
                }
            };
            // The form is shown on the manager's activity; the flow completes later, in the
            // dismiss callback, not here.
            ConsentManager.consentForm.show(host.activity, dismissListener);
        } else {
            host.consentInformation.getConsentStatus();
            host.callback.onComplete();
        }
    }
}
