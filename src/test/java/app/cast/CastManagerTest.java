package app.cast;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import tv.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class CastManagerTest {
    /**
     * A name-based UUID is the same on every run, so this id stays fixed for the stored
     * preference.
     */
    private static final String SAMSUNG_ID = "uuid:" + UUID.nameUUIDFromBytes("samsung".getBytes(StandardCharsets.UTF_8));
    /**
     * Each test instance installs a new CastManager as the singleton, so no device or state
     * carries over between tests.
     */
    private final CastManager castManager = CastManager.instance = new CastManager();

    @Before
    public void setUp() throws Exception {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        StandInTv.start(0, 0);
        System.setProperty("connectsdk.descriptions", StandInTv.descriptions());
        // commit writes synchronously, so the picker built later reads the Samsung id.
        RuntimeEnvironment.getApplication().getSharedPreferences("MultiCast", 0).edit().putString("recentDeviceId", SAMSUNG_ID).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Ends any connection and waits for it to finish before the TV is stopped.
        castManager.disconnect();
        idleUntilAnswered();
        StandInTv.stop();
    }

    /** Opens the picker, whose discovery finds the TV last connected while none is held, so it is connected again. */
    private DevicePickerActivity reconnect() throws InterruptedException {
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class).setup().get();
        // Runs the main looper in 20 ms steps until the manager reports a connected device.
        idleUntil(Duration.ofMillis(20), castManager::isDeviceConnected);
        assertEquals("Samsung TV", castManager.device.getFriendlyName());
        assertEquals(Boolean.TRUE, castManager.connectionState.getValue());
        // The picker becomes the manager's activity, so the dialogs and started activities checked
        // below belong to the picker.
        castManager.activity = picker;
        return picker;
    }

    @Test
    public void theDisconnectDialogEndsTheConnectionAndRestartsTheMainScreen() throws Exception {
        DevicePickerActivity picker = reconnect();
        // With a device connected, the menu click opens the dialog that holds tv_disconnect.
        castManager.onMenuItemClick(null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_disconnect).performClick();
        assertNull(castManager.device);
        assertEquals(Boolean.FALSE, castManager.connectionState.getValue());
        // The stored id is expected to be an empty string; a removed key would read as the default
        // null instead.
        assertEquals("", picker.getSharedPreferences("MultiCast", 0).getString("recentDeviceId", null));
        Intent main = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask checks that CLEAR_TASK is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void theConnectDialogOpensThePicker() throws Exception {
        DevicePickerActivity picker = reconnect();
        // Disconnecting first makes the menu show the connect dialog instead of the disconnect
        // one.
        castManager.disconnect();
        castManager.onMenuItemClick(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_connect).performClick();
        // Runs the main looper's tasks due within one second, so a start posted with a delay still
        // happens before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DevicePickerActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
