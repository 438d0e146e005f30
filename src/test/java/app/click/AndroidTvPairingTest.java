package app.click;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import app.cast.CastManager;
import app.remote.androidtv.RemoteHolder;
import tv.AndroidTvSide;
import tv.StandInTv;
import util.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidTvPairingTest {
    private DevicePickerActivity activity;
    private ConnectableDevice tv;

    @Before
    public void setUp() throws Exception {
        StandInTv.start(0, 0);
        tv = new ConnectableDevice("androidtv", "127.0.0.1", "Android TV", "Android TV", "Google", "DIAL", null);
        CastManager.getInstance().device = tv;
        activity = Robolectric.buildActivity(DevicePickerActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        StandInTv.stop();
        idleUntilAnswered();
        // Clearing the remote and the gate keeps a paired state from reaching the next test.
        RemoteHolder.remote = null;
        AdsManager.getInstance().setConnected(false);
    }

    @Test
    public void choosingAnAndroidTvPairsWithTheTypedCodeAndOpensTheMainScreen() throws Exception {
        new DeviceConnectRunnable(1, activity, tv).run();
        assertTrue(activity.progressDialog.isShowing());
        AlertDialog codeDialog = codeDialog();
        ((EditText) codeDialog.findViewById(R.id.input)).setText(AndroidTvSide.code().toLowerCase());
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits in 100 ms looper steps until the picker starts its next activity.
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity(), Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The connected gate is expected to be set once the TV accepts the code.
        assertTrue(AdsManager.getInstance().isPremium());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void noCodeWithinTenSecondsEndsTheWaitWithAnError() throws Exception {
        new DeviceConnectRunnable(1, activity, tv).run();
        codeDialog();
        // Ten seconds of looper time with no typed code runs out the pairing wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("An error occurred, please try again", ShadowToast.getTextOfLatestToast());
    }

    /** The code dialog, once the TV has asked for the code. */
    private static AlertDialog codeDialog() throws InterruptedException {
        // Duration.ZERO runs only tasks that are already due, so a timed task such as the
        // ten-second limit is not brought forward.
        return waitFor(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Only a dialog with the input field counts, so any other alert is skipped.
            return latest != null && latest.findViewById(R.id.input) != null ? latest : null;
        }, Duration.ZERO);
    }

    private static <T> T waitFor(Supplier<T> value, Duration step) throws InterruptedException {
        // At most 250 tries with 20 ms sleeps between them, which is about five seconds of real
        // time on top of the looper time.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not get there in time");
    }
}
