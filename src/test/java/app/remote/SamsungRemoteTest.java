/*
 * Drives SamsungRemoteFragment, ToolbarClickListener and AppAdapter through KeyCommandSender
 * against StandInTv, and checks each step by the lines the TV writes to TvLog. connectSamsungTv
 * connects a ConnectableDevice with CastManager as its listener, then waits for KeyCommandSender's
 * static connection to open. The tests cover key buttons and the touchpad, the token being saved
 * and sent again after a reconnect, disconnect releasing the connection, and launching an app from
 * the TV's list.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.browse.AppAdapter;
import app.cast.CastManager;
import app.click.ToolbarClickListener;
import cast.remote.LaunchEventSender;
import remote.KeyCommandSender;
import tv.StandInTv;
import tv.TvLog;

@RunWith(RobolectricTestRunner.class)
public class SamsungRemoteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private TvLog tv;

    @Before
    public void setUp() throws Exception {
        tv = new TvLog();
        StandInTv.start(0, 0);
        CastManager.getInstance().context = context;
    }

    @After
    public void tearDown() {
        // The connection is static, so it is released after each test; otherwise the next
        // connectSamsungTv could find an old open connection and stop waiting at once.
        KeyCommandSender.release();
        StandInTv.stop();
        tv.close();
    }

    /** Connects the app to a Samsung TV at the stand-in's address, as the device picker does. */
    private void connectSamsungTv() {
        ConnectableDevice device = new ConnectableDevice("uuid:samsung", "127.0.0.1", "Samsung TV", "UE43TU7000",
                "Samsung Electronics", "DLNA", new DeviceService(new HashMap<>()));
        device.addListener(CastManager.getInstance());
        device.connect();
        // connection is tested before isOpen, so a null connection short-circuits instead of
        // throwing inside the wait.
        TvLog.until(() -> KeyCommandSender.connection != null && KeyCommandSender.connection.isOpen());
    }

    private void awaitTv(String line) {
        // Pattern.quote makes the whole line match literally; without it the brackets would form a
        // regex character class.
        tv.next(Pattern.quote("[Samsung TV] " + line));
    }

    @Test
    public void remoteKeysTouchpadAndPanelsReachTheTvOnceConnected() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SamsungRemoteFragment fragment = new SamsungRemoteFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // With no TV connected, the volume button shows a dialog instead of sending a key.
        fragment.binding.rightImage.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        connectSamsungTv();
        fragment.binding.rightImage.performClick();
        awaitTv("key KEY_VOLUP");
        fragment.binding.fifthButton.performClick();
        awaitTv("key KEY_1");
        fragment.binding.numberButtonE.performClick();
        // numberButtonE shows the touchpad; a down and an up 50 ms apart at the same point make a
        // tap, which is sent as KEY_ENTER.
        assertEquals(View.VISIBLE, fragment.binding.iconImage.getVisibility());
        long time = SystemClock.uptimeMillis();
        fragment.binding.iconImage.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fragment.binding.iconImage.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        awaitTv("key KEY_ENTER");
        fragment.binding.channelDownButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.keypadLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.bottomFrame.getVisibility());
    }

    @Test
    public void theTokenIsKeptControlScreensSendVolumeAndDisconnectReleases() throws Exception {
        connectSamsungTv();
        // The first connection has no saved token; the TV then issues 11223344, which is stored
        // under KEY_TOKEN in the preferences named after the package.
        awaitTv("remote channel opened by TV Remote, no token");
        TvLog.until(() -> context.getSharedPreferences(context.getPackageName(), 0).getString(KeyCommandSender.KEY_TOKEN, "").equals("11223344"));
        new ToolbarClickListener(null, 2).onClick(null);
        awaitTv("key KEY_VOLUP");
        // disconnect clears the static connection before it returns, while the TV's close line may
        // arrive later and so is awaited.
        CastManager.getInstance().disconnect();
        assertNull(KeyCommandSender.connection);
        awaitTv("remote channel closed");

        connectSamsungTv();
        awaitTv("remote channel opened by TV Remote, token 11223344");
    }

    @Test
    public void theAppsTabListsTheTvsAppsAndATapLaunchesOne() throws Exception {
        connectSamsungTv();
        AppAdapter adapter = new AppAdapter(new LaunchEventSender());
        KeyCommandSender.requestApps(adapter);
        awaitTv("app list");
        // The list fills asynchronously from the TV's reply, so the test waits for at least two
        // items before binding position 1.
        TvLog.until(() -> adapter.getItemCount() >= 2);
        AppAdapter.AppViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("YouTube", holder.binding.nameText.getText().toString());
        holder.binding.rootCard.performClick();
        awaitTv("launch 111299001912 (NATIVE_LAUNCH)");
    }
}
