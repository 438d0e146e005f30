/*
 * Tests the device picker against StandInTv, which setUp starts and whose descriptions, joined
 * with the PairingSide one, reach discovery through the connectsdk.descriptions system property.
 * Each test opens the picker, waits until it holds eight devices, and then works through rows
 * built straight from the adapter. The cases are: rescans with fewer or no descriptions, a
 * destroyed picker receiving nothing from a later discovery, connecting and remembering a
 * supported TV, refusing an unsupported one, and PIN pairing. CastManager is a shared singleton,
 * so setUp clears it and tearDown disconnects it.
 */
package com.ixsavo.control.smart.toshibatv.activities;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cast.CastManager;
import tv.PairingSide;
import tv.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class DevicePickerActivityTest {
    /**
     * Kept in a field so that noNextScreen can read the started activities of the picker the test
     * opened.
     */
    private DevicePickerActivity picker;

    @Before
    public void setUp() throws Exception {
        // The host runs no androidx.startup provider, so the process lifecycle is set as a device would have it.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        StandInTv.start(0, 0);
        // A comma-separated list of descriptions for discovery to read; the rescan test rewrites
        // it before each click to change what is found.
        System.setProperty("connectsdk.descriptions", StandInTv.descriptions() + "," + PairingSide.description());
        // Cleared so the next getInstance call does not reuse a manager, or its device, left over
        // from an earlier test.
        CastManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects and idles before the TV is stopped, so replies to the disconnect still reach
        // a running server.
        CastManager.getInstance().disconnect();
        idleUntilAnswered();
        StandInTv.stop();
    }

    private static DevicePickerActivity openPicker() throws InterruptedException {
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class).setup().get();
        // Polls every 20 ms until all eight descriptions have been found and listed.
        idleUntil(Duration.ofMillis(20), () -> picker.devices.size() == 8);
        return picker;
    }

    /** The row the list shows for the named TV. */
    private static View row(DevicePickerActivity picker, String name) {
        RecyclerView list = picker.binding.itemList;
        for (int i = 0; i < picker.devices.size(); i++) {
            if (picker.devices.valueAt(i).getFriendlyName().equals(name)) {
                // Creates and binds a holder for that device's index, so the view shows exactly
                // what the adapter puts in that row, whether or not the list has laid it out.
                RecyclerView.ViewHolder holder = picker.adapter.onCreateViewHolder(list, 0);
                picker.adapter.onBindViewHolder(holder, i);
                return holder.itemView;
            }
        }
        // Reached only when no listed device has that friendly name.
        throw new AssertionError(name + " is not listed");
    }

    private static String nextScreen(DevicePickerActivity picker) throws InterruptedException {
        // Peeking leaves the intent in place, so the get below returns it and consumes it.
        idleUntil(Duration.ofMillis(20), () -> shadowOf(picker).peekNextStartedActivity() != null);
        return shadowOf(picker).getNextStartedActivity().getComponent().getClassName();
    }

    private Intent noNextScreen() {
        // Lets one second of main-looper time pass so that a late start would be recorded; a null
        // result means no screen was opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void listsTheTvsFoundAndARescanShowsOnlyTheCurrentOnesOrTheEmptyState() throws Exception {
        picker = openPicker();
        View samsung = row(picker, "Samsung TV");
        assertEquals("127.0.0.1", ((TextView) samsung.findViewById(R.id.tv_ip)).getText().toString());
        assertEquals(R.drawable.ic_tv_samsung, shadowOf(((ImageView) samsung.findViewById(R.id.iv_tv)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, picker.binding.itemList.getVisibility());
        assertEquals(View.GONE, picker.binding.contentLayout.getVisibility());

        // Keeps only the first description, so the rescan should find exactly one TV, the one
        // asserted by name below.
        System.setProperty("connectsdk.descriptions", StandInTv.descriptions().split(",")[0]);
        picker.binding.rightImage.performClick();
        // The list is already empty right after the click, before discovery answers, and the
        // empty-state layout shows.
        assertEquals(0, picker.adapter.getItemCount());
        assertEquals(View.VISIBLE, picker.binding.contentLayout.getVisibility());
        idleUntil(Duration.ofMillis(20), () -> picker.devices.size() == 1);
        // Lets timed main-thread work of up to 3.5 s run before the views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("Samsung TV", picker.devices.valueAt(0).getFriendlyName());
        assertEquals(View.GONE, picker.binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, picker.binding.rightImage.getVisibility());

        // An empty property lets discovery find nothing, so after the wait the list is hidden and
        // the toolbar layout shows.
        System.setProperty("connectsdk.descriptions", "");
        picker.binding.rightImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, picker.binding.toolbarLayout.getVisibility());
        assertEquals(View.GONE, picker.binding.itemList.getVisibility());
    }

    @Test
    public void aClosedPickerHearsOfNoMoreTvs() throws Exception {
        ActivityController<DevicePickerActivity> screen = Robolectric.buildActivity(DevicePickerActivity.class).setup();
        picker = screen.get();
        idleUntil(Duration.ofMillis(20), () -> picker.devices.size() == 8);
        // Paused, stopped and destroyed before a fresh discovery, so any device still reaching the
        // picker would show up as a nonzero count.
        screen.pause().stop().destroy();
        CastManager.getInstance().startDiscovery();
        idleUntilAnswered();
        assertEquals(0, picker.devices.size());
    }

    @Test
    public void aTappedSamsungConnectsAndOpensTheMainScreen() throws Exception {
        picker = openPicker();
        row(picker, "Samsung TV").performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(picker));
        ConnectableDevice device = CastManager.getInstance().device;
        assertEquals("Samsung TV", device.getFriendlyName());
        // The connected device's id must be saved under recentDeviceId in the MultiCast
        // preferences; the empty default makes a missing entry fail.
        assertEquals(device.getId(), picker.getSharedPreferences("MultiCast", 0).getString("recentDeviceId", ""));
    }

    @Test
    public void anUnsupportedTvIsToldSoAndDisconnected() throws Exception {
        picker = openPicker();
        row(picker, "DLNA Renderer").performClick();
        idleUntil(Duration.ofMillis(20), () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text must match exactly, the manager must hold no device, and no screen may
        // open.
        assertEquals("Your device is not supported", ShadowToast.getTextOfLatestToast());
        assertNull(CastManager.getInstance().device);
        assertNull(noNextScreen());
    }

    @Test
    public void aTvThatAsksForAPinConnectsOnlyWithTheRightOne() throws Exception {
        picker = openPicker();
        // The wrong PIN comes first, then the right one with a leading space and a trailing
        // newline, so the picker must accept input with that surrounding whitespace.
        for (String pin : new String[] {"9999", " " + PairingSide.PIN + "\n"}) {
            row(picker, "LG TV (PIN)").performClick();
            // Each round taps the row again, and a PIN dialog has to show again before its field
            // is filled.
            idleUntil(Duration.ofMillis(20), () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.input)).setText(pin);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // After the wrong PIN a toast appears and no screen opens, and the loop goes on to the
            // correct PIN.
            if (pin.equals("9999")) {
                idleUntil(Duration.ofMillis(20), () -> ShadowToast.getTextOfLatestToast() != null);
                assertNull(noNextScreen());
            }
        }
        // Only after the correct PIN is the main screen started and the manager reports a
        // connection.
        assertEquals(MainActivity.class.getName(), nextScreen(picker));
        assertTrue(CastManager.getInstance().isDeviceConnected());
    }
}
