/*
 * Checks that an event with one parameter is logged under the FirebaseAnalytics tag as the event
 * name and a space, followed by the caller's class name as event and by the parameter pair.
 */
package app.cast;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUtilsTest {

    @Test
    public void anEventGoesToAnalyticsWithItsParameterAndTheCallersName() {
        AnalyticsUtils.logEventWithParam(Robolectric.buildActivity(Activity.class).get(), "connect_success_scr_device", "tv_type", "Sony");
        String line = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        // The logged line itself is the assertion message, so a failure prints what was actually
        // logged.
        assertTrue(line, line.startsWith("connect_success_scr_device "));
        assertTrue(line, line.contains("event=Activity") && line.contains("tv_type=Sony"));
    }
}
