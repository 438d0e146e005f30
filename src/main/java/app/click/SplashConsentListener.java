/*
 * Runs when a Task completes. On success it copies ad flags into AdsConfig. Either way, it makes
 * sure ConsentManager.instance belongs to this SplashActivity, gives it a ShowAppOpenAdCallback,
 * and asks the User Messaging Platform for a consent status update. The outcome goes to
 * ConsentUpdateSuccessListener or ConsentUpdateFailureListener, both built around the same
 * manager. The callback is set before the request goes out, so it is already in place when either
 * listener fires.
 */
package app.click;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ixsavo.control.smart.toshibatv.activities.SplashActivity;

import splash.ads.AdsConfig;
import splash.ads.ConsentManager;
import splash.ads.ConsentUpdateFailureListener;
import splash.ads.ConsentUpdateSuccessListener;

public final class SplashConsentListener implements OnCompleteListener
{
    public final SplashActivity activity;

    public @Override final void onComplete( Task task )
    {
        SplashActivity splashActivity = activity;
        ConsentManager consentManager;

        if( task.isSuccessful() )
        {
            // Flags are refreshed only on success; after a failed task, the AdsConfig fields keep
            // whatever values they held before.
            AdsConfig.adsSplash = AdsConfig.getFlag("ads_splash");
            AdsConfig.btnNextLanguage = AdsConfig.getFlag("btn_next_language");
            AdsConfig.nativeLanguage = AdsConfig.getFlag("native_language");
            AdsConfig.nativeIntro1 = AdsConfig.getFlag("native_intro_1");
            AdsConfig.nativeIntro2 = AdsConfig.getFlag("native_intro_2");
            AdsConfig.nativeIntro3 = AdsConfig.getFlag("native_intro_3");
            AdsConfig.isInterIntro = AdsConfig.getFlag("is_inter_intro");
            AdsConfig.isInterLanguage = AdsConfig.getFlag("is_inter_language");

            consentManager = ConsentManager.instance;

            // The ConsentManager singleton is created lazily, and again for a new SplashActivity,
            // so the form never goes to a finished one.
            if( consentManager == null || consentManager.activity != splashActivity )
            {
                consentManager = new ConsentManager( splashActivity );
                ConsentManager.instance = consentManager;
            }

            consentManager.callback = new ShowAppOpenAdCallback( splashActivity );
        }

        else
        {
            consentManager = ConsentManager.instance;

            // Both branches end with the same manager setup, so the consent request below is sent
            // whether the task succeeded or failed.
            if( consentManager == null || consentManager.activity != splashActivity )
            {
                consentManager = new ConsentManager( splashActivity );
                ConsentManager.instance = consentManager;
            }

            consentManager.callback = new ShowAppOpenAdCallback( splashActivity );
        }

        ConsentManager consentManager2 = ConsentManager.instance;

        if( consentManager2 == null )
        {
            consentManager2 = new ConsentManager( splashActivity );
            ConsentManager.instance = consentManager2;
        }

        // Consent is requested against the activity stored in the singleton.
        Activity activity2 = consentManager2.activity;
        // Built with no test devices or debug geography added, and the request is not tagged as
        // under the age of consent.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder( activity2 ).build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();

        paramsBuilder.setConsentDebugSettings( debugSettings );
        paramsBuilder.setTagForUnderAgeOfConsent( false );

        ConsentRequestParameters requestConfig = paramsBuilder.build();

        // Stored on the manager before the request, so the success and failure listeners, which
        // receive the manager, can reach the same ConsentInformation.
        consentManager2.consentInformation = UserMessagingPlatform.getConsentInformation( activity2 );
        consentManager2.consentInformation.requestConsentInfoUpdate(
            activity2, requestConfig,
            new ConsentUpdateSuccessListener( consentManager2 ),
            new ConsentUpdateFailureListener( consentManager2 )
            );
    }

    public SplashConsentListener(SplashActivity activity)
    {
        this.activity = activity;
    }
}
