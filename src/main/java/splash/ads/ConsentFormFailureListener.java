/*
 * Called when the consent form fails to load. It ends the consent flow through the manager's
 * callback without inspecting the error.
 */
package splash.ads;

import androidx.annotation.NonNull;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager host;

    public ConsentFormFailureListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentFormLoadFailure(@NonNull FormError error) {
        host.callback.onComplete();
    }
}
