/*
 * After consent information updates, it loads the consent form if one is available. It passes load
 * and failure listeners that each end the flow. With no form available it completes at once.
 */
package splash.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager host;

    public ConsentUpdateSuccessListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager host = this.host;
        if (host.consentInformation.isConsentFormAvailable()) {
            ConsentFormLoadListener loadListener = new ConsentFormLoadListener(host);
            ConsentFormFailureListener failureListener = new ConsentFormFailureListener(host);
            // Both listeners share this manager, so whichever one fires ends on the same callback.
            UserMessagingPlatform.loadConsentForm(host.activity, loadListener, failureListener);
        } else
            host.callback.onComplete();
    }
}
