/*
 * Checks that, with CastManager holding the "firetv" device, MainActivity's remote tab opens
 * WebSocketManager. That activity connects to SocketSide on port 9000, shows Connected and keeps
 * the token SocketSide granted. Each quick-launch button then sends KEY_EXIT before its app's key.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.cast.CastManager;
import tv.SocketSide;
import tv.TvLog;

@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {
    private TvLog tv;

    @Before
    public void startTv() throws Exception {
        tv = new TvLog();
        SocketSide.start(9000);
        // The device is set before MainActivity is built, so the remote tab already sees it.
        CastManager.getInstance().device = new ConnectableDevice("firetv", "127.0.0.1", "Fire TV", "AFTMM", "Amazon", "DIAL", new DeviceService(Collections.emptyMap()));
    }

    @After
    public void stopTv() throws Exception {
        // closeBlocking waits until the socket has closed, so SocketSide stops only after the
        // app's side is done.
        WebSocketManager.connection.closeBlocking();
        SocketSide.stop();
        CastManager.getInstance().device = null;
        tv.close();
    }

    @Test
    public void aFireTvsRemoteTabOpensTheSocketRemoteWhoseQuickLaunchesSendExitThenTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_remote).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSocketManager.class.getName(), opened.getComponent().getClassName());
        WebSocketManager activity = Robolectric.buildActivity(WebSocketManager.class, opened).setup().get();
        // The granted token is read from the TV's log, and the wait then needs both the Connected
        // status and the same token held by the activity.
        String token = tv.next("granted (\\S+)");
        TextView status = activity.findViewById(R.id.tv_status);
        TvLog.until(() -> status.getText().toString().equals("Connected") && activity.getAuthToken().equals(token));

        activity.findViewById(R.id.btn_netflix).performClick();
        // next reads log lines in order, so these pairs also prove that KEY_EXIT comes before each
        // app key.
        assertEquals("Exit (KEY_EXIT)", tv.next("key (.*)"));
        assertEquals("Netflix (KEY_NETFLIX)", tv.next("key (.*)"));
        activity.findViewById(R.id.btn_youtube).performClick();
        assertEquals("Exit (KEY_EXIT)", tv.next("key (.*)"));
        assertEquals("Youtube (KEY_YOUTUBE)", tv.next("key (.*)"));
    }
}
