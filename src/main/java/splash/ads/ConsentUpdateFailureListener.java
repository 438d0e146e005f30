/*
 * When the consent information update fails, it completes the flow through the manager's callback,
 * so the splash continues without a form.
 */
package splash.ads;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager host;

    public ConsentUpdateFailureListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentInfoUpdateFailure(@NonNull FormError error) {
        host.callback.onComplete();
    }
}
