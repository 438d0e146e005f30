/*
 * Robolectric tests of the launch flow. The first test confirms that the launcher intent resolves
 * to SplashActivity. It then checks that a first launch goes on to the language screen and a
 * second launch goes straight to MainActivity, with ConsentManager holding the newest splash. The
 * second test feeds SplashConsentListener a failed task and then a successful one, to check that
 * remote flags change only on success while the flow continues either way.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.click.SplashConsentListener;
import splash.ads.AdsConfig;
import splash.ads.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent nextScreen() {
        // Reads from the application's shadow, so the first launch can be checked without keeping
        // its activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launchGoesThroughConsentAndAppOpenAdToLanguageThenLaterToMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Asks the package manager which activity answers the launcher intent in this package;
        // index 0 must be the splash.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // On a first launch, the language chooser comes next.
        assertEquals(LanguageActivity.class.getName(), nextScreen().getComponent().getClassName());
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent manager is a shared instance, and it must point at the latest splash, not
        // the first one.
        assertSame(second, ConsentManager.instance.activity);
        // Once the first run is through, a second launch skips the language step.
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void remoteFlagsAreTakenOnlyWhenTheFetchSucceedsAndTheFlowGoesOnEitherWay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the starts made during create so that the assertNotNull below sees only what the
        // listener started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Sets a value that a successful fetch would replace, so an untouched flag shows that the
        // fetch result was ignored.
        AdsConfig.nativeLanguage = true;

        // A failed task leaves the flag as it was but still moves the flow on to a next screen.
        new SplashConsentListener(splash).onComplete(Tasks.forException(new Exception("offline")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsConfig.nativeLanguage);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        new SplashConsentListener(splash).onComplete(Tasks.forResult(true));
        // With a successful task, the flag takes the fetched value, false here.
        assertFalse(AdsConfig.nativeLanguage);
    }
}
