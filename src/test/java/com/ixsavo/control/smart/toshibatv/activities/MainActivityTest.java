/*
 * Robolectric tests of the main screen, each sharing the CastManager singleton, whose device is
 * cleared after every test. One test checks the tab order, how the bottom bar drives the pager and
 * title, the cast icon's dialog and the exit dialog on back. Another pauses the main screen while
 * a picker runs and is destroyed, to check that the cast dialog is shown on the main screen
 * afterwards. The last sets a connected device before create to check which remote fragment fills
 * the first tab.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.AudioPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.cast.CastManager;
import app.remote.SamsungRemoteFragment;
import app.remote.androidtv.AndroidTvRemoteFragment;
import app.remote.roku.RokuRemoteFragment;
import cast.remote.ChannelFragment;
import cast.remote.ScreenCastFragment;
import cast.remote.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void noDevice() {
        // The device is static singleton state, so a device set by one test would otherwise change
        // the first tab in the next test.
        CastManager.getInstance().device = null;
    }

    @Test
    public void theTabsFollowTheBottomBarTheCastIconOffersToConnectAndBackAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The manager holds the application context rather than the activity, so it outlives this
        // screen.
        assertSame(main.getApplicationContext(), CastManager.getInstance().context);
        assertTrue(main.fragments.get(0) instanceof SamsungRemoteFragment);
        assertTrue(main.fragments.get(1) instanceof ScreenCastFragment);
        assertTrue(main.fragments.get(2) instanceof ChannelFragment);
        assertTrue(main.fragments.get(3) instanceof SettingsFragment);

        // Choosing the settings item moves the pager to index 3 and sets the toolbar title to the
        // settings tab name.
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_settings);
        assertEquals(3, main.binding.pager.getCurrentItem());
        assertEquals(main.getString(R.string.tab_settings), main.binding.titleText.getText().toString());

        // Fires the cast menu item as if it were tapped; with no device, a dialog offering a
        // connection must appear.
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.castMenu, 0);
        Dialog connect = ShadowDialog.getLatestDialog();
        assertTrue(connect.isShowing());
        connect.dismiss();

        // Back does not finish at once; it shows a dialog whose exit view does.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFromAPickerTheCastIconsDialogShowsOnTheMainScreen() {
        // The main screen is paused and stopped, the picker runs its full life and is destroyed,
        // and then the main screen is restarted and resumed. The dialog must then attach to the
        // main screen, not to the destroyed picker.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop();
        Robolectric.buildActivity(AudioPickerActivity.class).setup().pause().stop().destroy();
        main.restart().resume();
        main.get().binding.toolbar.getMenu().performIdentifierAction(R.id.castMenu, 0);
        // The dialog's context wraps the screen it shows on twice (the builder's theme, then the dialog's).
        ContextWrapper shownOn = (ContextWrapper) ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext();
        // Two layers of wrapping are stripped before the comparison.
        assertSame(main.get(), shownOn.getBaseContext());
    }

    @Test
    public void theRemoteTabFitsTheConnectedTv() {
        // The sixth constructor argument is the service id that the helper in the video list test
        // passes, and it picks the remote fragment. "Roku" gives RokuRemoteFragment and
        // "AndroidTV" gives AndroidTvRemoteFragment.
        CastManager.getInstance().device = new ConnectableDevice("1", "127.0.0.1", "Roku Express", "3930X", "Roku", "Roku", null);
        // Only create() runs, so the fragment list is built in onCreate from the device set just
        // before.
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().get().fragments.get(0) instanceof RokuRemoteFragment);
        CastManager.getInstance().device = new ConnectableDevice("2", "127.0.0.1", "Living room", "Android TV", "Xiaomi", "AndroidTV", null);
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().get().fragments.get(0) instanceof AndroidTvRemoteFragment);
    }
}
