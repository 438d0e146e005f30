/*
 * Robolectric tests for the language chooser, each built through one helper that fixes the ad flag
 * and drains the main looper. One test taps a row, presses done, and follows the started intent
 * into IntroActivity to see the chosen locale in use. The other checks that close stores nothing
 * and starts nothing.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import splash.ads.AdsConfig;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Sets the ad flag before the activity reads it, then idles the looper so work posted during
     * startup, such as filling the list, has run.
     */
    private LanguageActivity open() {
        AdsConfig.isInterLanguage = false;
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aRowTapShowsDoneAndDoneStoresTheChoiceAndGoesOnToTheIntroInIt() {
        LanguageActivity activity = open();
        assertEquals(View.GONE, activity.binding.doneButton.getVisibility());
        // Taps the row at adapter position 1, which the later asserts expect to be Spanish.
        activity.binding.languageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, activity.binding.hintView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.doneButton.getVisibility());

        activity.binding.doneButton.performClick();
        // The choice is read from the preferences file named after the package, in mode 0, under
        // KEY_LANGUAGE.
        assertEquals("es", activity.getSharedPreferences(activity.getPackageName(), 0).getString(LanguageActivity.KEY_LANGUAGE, null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Building IntroActivity from the intent that was started shows that the stored language
        // reaches the next screen's strings and the default Locale.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertEquals("Siguiente", intro.binding.nextText.getText().toString());
        assertEquals("es", Locale.getDefault().getLanguage());
    }

    @Test
    public void closeLeavesWithoutStoringOrGoingOn() {
        LanguageActivity activity = open();
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Null here means close wrote no language at all.
        assertNull(activity.getSharedPreferences(activity.getPackageName(), 0).getString(LanguageActivity.KEY_LANGUAGE, null));
    }
}
