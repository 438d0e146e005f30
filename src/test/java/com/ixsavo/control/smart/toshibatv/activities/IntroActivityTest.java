/*
 * Robolectric tests that walk the two onboarding screens by clicking their next button. The first
 * test checks that the early clicks only turn pages and that the last click starts MainActivity.
 * The second test sets the process lifecycle to resumed and resets the ad statics before it builds
 * OnboardingActivity. It then checks that the last page reaches MainActivity once the main looper
 * has run for a second.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixsavo.control.smart.toshibatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ads.AdManager;
import app.ads.holder.AdHolder;
import splash.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void nextTurnsThePagesAndTheLastOpensTheMainScreenAsANewTask() {
        // setup() takes the activity through create, start and resume, so the binding and pager
        // exist before the clicks.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.binding.nextText.performClick();
        intro.binding.nextText.performClick();
        // The pager starts at 0, so two clicks land on index 2, the page whose next click leaves
        // the screen.
        assertEquals(2, intro.binding.pager.getCurrentItem());
        // No screen may start while pages are still turning.
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.binding.nextText.performClick();
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void onboardingGoesFromItsLastPageToTheMainScreenThroughTheInterstitial() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // These statics persist across tests, so each one is set here before the activity reads
        // them.
        AdManager.isReady = false;
        AdHelper.enabled = false;
        AdHelper.holder = new AdHolder();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.tv_next).performClick();
        onboarding.findViewById(R.id.tv_next).performClick();
        assertEquals(2, onboarding.viewPager.getCurrentItem());

        onboarding.findViewById(R.id.tv_next).performClick();
        // Advances the main looper clock by one second so the work posted after the last click
        // runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }
}
