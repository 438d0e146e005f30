/*
 * A single Robolectric test of the screen-mirror start button. With no activity able to handle the
 * Samsung wireless-display picker action, a click shows the not-supported toast. Once a resolver
 * for that action is registered, the click starts it, and the icon closes the screen.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.ixsavo.control.smart.toshibatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenMirrorActivityTest {

    @Test
    public void startOpensTheSamsungPickerWhereThereIsNoWirelessDisplayScreenElseSaysSoAndBackLeaves() {
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, so the first click takes the
        // not-supported branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ScreenMirrorActivity mirror = Robolectric.buildActivity(ScreenMirrorActivity.class).setup().get();
        mirror.binding.titleText.performClick();
        assertEquals(mirror.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast());

        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.samsung.wfd";
        picker.activityInfo.name = "com.samsung.wfd.PickerActivity";
        // Registers a handler for the picker action so the same click can now resolve and start
        // it.
        shadowOf(mirror.getPackageManager()).addResolveInfoForIntent(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"), picker);
        mirror.binding.titleText.performClick();
        assertEquals("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG", shadowOf(mirror).getNextStartedActivity().getAction());

        mirror.binding.iconView.performClick();
        // The back icon finishes the screen without starting anything.
        assertTrue(mirror.isFinishing());
    }
}
