/*
 * Checks the Roku key path against a mock HTTP server bound to the address and port the app calls.
 * While CastManager holds a connected Roku device, a toolbar click sends a VolumeUp keypress POST.
 * With no device held, ApiClientFactory.create gives null and sendKey sends nothing.
 */
package api;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.connectsdk.device.ConnectableDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import app.cast.CastManager;
import app.click.ToolbarClickListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientFactoryTest {

    @Test
    public void aControlScreensVolumeKeyGoesToTheRokuAndWithoutATvNothingIsSent() throws Exception {
        MockWebServer roku = new MockWebServer();
        roku.enqueue(new MockResponse());
        // The app's Roku code always calls port 8060 of the TV's address.
        roku.start(InetAddress.getByName("127.0.0.1"), 8060);
        try {
            ConnectableDevice device = new ConnectableDevice("roku", "127.0.0.1", "Roku", "Roku Express", "Roku", "Roku", null);
            device.connect();
            CastManager.getInstance().device = device;
            new ToolbarClickListener(null, 2).onClick(null);
            assertEquals("POST /keypress/VolumeUp HTTP/1.1", roku.takeRequest(5, TimeUnit.SECONDS).getRequestLine());

            CastManager.getInstance().device = null;
            assertNull(ApiClientFactory.create());
            ApiClientFactory.sendKey(KeyPrefixes.BACK);
            // A takeRequest with a timeout returns null when nothing arrives, so a null within 300
            // ms shows that no key was sent.
            assertNull(roku.takeRequest(300, TimeUnit.MILLISECONDS));
        } finally {
            idleUntilAnswered();
            // Resetting the device keeps the shared CastManager singleton from carrying this Roku
            // into other tests.
            CastManager.getInstance().device = null;
            roku.shutdown();
        }
    }
}
