/*
 * Holds the shared state of the splash consent flow: the activity forms are shown on, the consent
 * information the listeners query, and the callback each consent listener calls to finish.
 */
package splash.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

public final class ConsentManager {

    public static ConsentManager instance;
    public static ConsentForm consentForm;
    public final Activity activity;
    public ConsentInformation consentInformation;
    public Callback callback;

    public ConsentManager(SplashActivity activity) {
        this.activity = activity;
    }

    public interface Callback {
        void onComplete();
    }
}
