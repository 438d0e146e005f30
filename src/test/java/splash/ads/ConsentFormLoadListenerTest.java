/*
 * Checks how ConsentFormLoadListener handles a loaded consent form. The ConsentManager under test
 * has a fixed consent status and a callback that counts completions. It receives a form that
 * counts its shows and closes at once with an error. Status 2, required consent, must show the
 * form and still run the callback once. Status 3 must skip the form and run the callback once.
 */
package splash.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormLoadListenerTest {
    private final int[] completions = {0};
    private final int[] shows = {0};

    private ConsentManager managerWithStatus(int status) {
        ConsentManager manager = new ConsentManager(Robolectric.buildActivity(SplashActivity.class).get());
        manager.callback = () -> completions[0]++;
        // This inline ConsentInformation reports the given status and an available form, and
        // ignores update requests, so only the listener's decision is exercised.
        manager.consentInformation = new ConsentInformation() {
            public int getConsentStatus() {
                return status;
            }

            public boolean isConsentFormAvailable() {
                return true;
            }

            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener fail) {
            }
        };
        return manager;
    }

    /**
     * Counts a show, then dismisses at once with a FormError, as a form that fails after it is
     * displayed would.
     */
    private final ConsentForm formClosingWithError = (activity, listener) -> {
        shows[0]++;
        listener.onConsentFormDismissed(new FormError(1, "internal"));
    };

    @Test
    public void requiredConsentShowsTheFormAndGoesOnWhenItClosesEvenWithAnError() {
        new ConsentFormLoadListener(managerWithStatus(2)).onConsentFormLoadSuccess(formClosingWithError);
        assertEquals(1, shows[0]);
        assertEquals(1, completions[0]);
    }

    @Test
    public void otherStatusesGoOnWithoutTheForm() {
        new ConsentFormLoadListener(managerWithStatus(3)).onConsentFormLoadSuccess(formClosingWithError);
        assertEquals(0, shows[0]);
        assertEquals(1, completions[0]);
    }
}
