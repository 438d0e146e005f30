package com.ixsavo.control.smart.toshibatv.firetv.activities;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.cast.CastManager;
import app.click.DeviceConnectRunnable;
import app.store.AddressStore;
import splash.ads.AdHelper;
import tv.FireTvSide;
import tv.TvLog;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {
    /**
     * Reports lines from the TV; next blocks for a line matching a pattern and returns its
     * captured group.
     */
    private TvLog tv;

    @Before
    public void startTv() throws Exception {
        tv = new TvLog();
        FireTvSide.start(8080);
        AdHelper.enabled = true;
        // The static device is the one DeviceConnectRunnable and the PIN screen talk to; it points
        // at the local TV address.
        CastManager.getInstance().device = new ConnectableDevice("firetv", "127.0.0.1", "Fire TV", "AFTMM", "Amazon", "DIAL",
                new DeviceService(Collections.emptyMap()));
    }

    @After
    public void stopTv() throws Exception {
        // Must run while the TV still answers; for an Fire TV the waiting is done before the stop.
        idleUntilAnswered();
        AdHelper.enabled = false;
        // These statics outlive the test, so they are put back before the next one runs.
        CastManager.getInstance().device = null;
        FireTvSide.stop();
        tv.close();
    }

    @Test
    public void anUnpairedFireTvIsPairedWithItsCodeThenTheStoredTokenGoesStraightToMain() {
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class).get();
        ConnectableDevice device = CastManager.getInstance().device;
        // Runs on the test thread; its network work still reports through the TV log.
        new DeviceConnectRunnable(1, picker, device).run();
        // The pattern's group captures the four digits the TV shows.
        String pin = tv.next("PIN (\\d{4}) shown");
        TvLog.until(() -> shadowOf(picker).peekNextStartedActivity() != null);
        assertEquals(PinActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        PinActivity pinActivity = Robolectric.buildActivity(PinActivity.class).setup().get();
        // Sends a PIN sure to differ from the shown one: if the TV shows "0000" it sends "1111",
        // otherwise "0000". Setting the text alone submits it.
        pinActivity.binding.pinField.setText(pin.equals("0000") ? "1111" : "0000");
        tv.next("wrong PIN");
        // The field is emptied after the refusal, so the right PIN is typed into a blank field.
        TvLog.until(() -> pinActivity.binding.pinField.length() == 0);
        pinActivity.binding.pinField.setText(pin);
        String token = tv.next("token (\\S+) granted");
        TvLog.until(() -> shadowOf(pinActivity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(pinActivity).getNextStartedActivity().getComponent().getClassName());
        // The granted token must be the one saved in preferences, since the reconnect below uses
        // it.
        assertEquals(token, picker.getSharedPreferences("APP", 0).getString("token", ""));

        // Same device and picker as before, but with the token now stored.
        new DeviceConnectRunnable(1, picker, device).run();
        // This time the TV is asked for its status instead of showing a PIN.
        tv.next("\\] status");
        TvLog.until(() -> shadowOf(picker).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // Connecting records the device's address in AddressStore.
        assertEquals("127.0.0.1", AddressStore.address);
    }
}
