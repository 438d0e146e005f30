/*
 * Checks Sony PIN authentication against SonySide on port 80. Started with "deviceIp" and
 * "deviceName" extras, the activity makes the TV show a PIN. A wrong entry brings a toast, an
 * emptied field and a fresh PIN. The right entry opens MainActivity carrying an "auth=" cookie and
 * the same IP. TvLog reports each step from the TV side.
 */
package com.ixsavo.control.smart.toshibatv.sony.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsavo.control.smart.toshibatv.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.SonySide;
import tv.TvLog;

@RunWith(RobolectricTestRunner.class)
public class PinAuthenticateActivityTest {
    private TvLog tv;

    @Before
    public void startTv() throws Exception {
        tv = new TvLog();
        // Port 80 is where the activity reaches the TV at the address given in "deviceIp".
        SonySide.start(80);
    }

    @After
    public void stopTv() {
        SonySide.stop();
        tv.close();
    }

    @Test
    public void aWrongPinIsAskedAgainAndTheRightOneOpensMainWithTheTvsCookie() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinAuthenticateActivity.class)
                .putExtra("deviceIp", "127.0.0.1").putExtra("deviceName", "Sony TV");
        PinAuthenticateActivity activity = Robolectric.buildActivity(PinAuthenticateActivity.class, intent).setup().get();
        // Reads the first shown PIN only to pick one that differs: "0000" gives "1111", anything
        // else gives "0000".
        String wrong = tv.next("PIN (\\d{4}) shown").equals("0000") ? "1111" : "0000";

        activity.binding.pinField.setText(wrong);
        tv.next("wrong PIN " + wrong);
        // After a refusal the TV shows a new PIN, and that one, not the first, must be typed.
        String pin = tv.next("PIN (\\d{4}) shown");
        assertEquals("Invalid code. Please try again!", ShadowToast.getTextOfLatestToast());
        // The field is emptied so that the new PIN can be typed without deleting.
        assertEquals("", activity.binding.pinField.getText().toString());

        // Typing the full PIN submits it without any button press.
        activity.binding.pinField.setText(pin);
        TvLog.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The cookie comes from the TV's answer and is passed to MainActivity as the "cookie"
        // extra.
        assertTrue(main.getStringExtra("cookie").startsWith("auth="));
        assertEquals("127.0.0.1", main.getStringExtra("deviceIp"));
    }
}
