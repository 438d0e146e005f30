package app.socket;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.ixsavo.control.smart.toshibatv.R;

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
        CastManager.getInstance().device = new ConnectableDevice("tv", "127.0.0.1", "TV", "model", "maker", null, new DeviceService(Collections.emptyMap()));
    }

    @After
    public void stopTv() throws Exception {
        SocketSide.stop();
        CastManager.getInstance().device = null;
        tv.close();
    }

    @Test
    public void theTvGrantsATokenAndTheQuickLaunchesSendExitThenTheApp() {
        WebSocketManager activity = Robolectric.buildActivity(WebSocketManager.class).setup().get();
        String token = tv.next("granted (\\S+)");
        TextView status = activity.findViewById(R.id.tv_status);
        TvLog.until(() -> status.getText().toString().equals("Connected") && activity.getAuthToken().equals(token));

        activity.findViewById(R.id.btn_netflix).performClick();
        assertEquals("Exit (KEY_EXIT)", tv.next("key (.*)"));
        assertEquals("Netflix (KEY_NETFLIX)", tv.next("key (.*)"));
        activity.findViewById(R.id.btn_youtube).performClick();
        assertEquals("Exit (KEY_EXIT)", tv.next("key (.*)"));
        assertEquals("Youtube (KEY_YOUTUBE)", tv.next("key (.*)"));
    }
}
