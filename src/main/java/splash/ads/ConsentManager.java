package splash.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzl;
import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

import consent.ConsentPrompt;

/**
 * State the consent listeners share; they end the flow through callback.onComplete().
 */
public final class ConsentManager {

    public static ConsentManager instance;
    public static ConsentPrompt consentForm;
    public final Activity activity;
    public zzl consentInformation;
    public Callback callback;

    public ConsentManager(SplashActivity activity) {
        this.activity = activity;
    }

    public interface Callback {
        void onComplete();
    }
}
