/*
 * Runs discovery against the devices StandInTv advertises and records, under each friendly name,
 * which TvKind predicates accept the device, the name nameOf gives it and its service id. A single
 * string assertion then pins the result for all seven devices at once. The second test checks that
 * the five predicates reject null and that nameOf calls it Unknown.
 */
package app.device;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

import tv.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class DeviceKindTest {

    @Test
    public void discoveryOfTheStandInTvTellsEachKindApart() throws Exception {
        StandInTv.start(0, 0);
        // A TreeMap sorts by friendly name, so its toString below comes out in a fixed order
        // whatever order discovery finds the devices in; a name reported twice keeps only its last
        // entry.
        Map<String, String> kinds = new TreeMap<>();
        try {
            // StandInTv's descriptions reach discovery through this system property, which is set
            // before init and start.
            System.setProperty("connectsdk.descriptions", StandInTv.descriptions());
            DiscoveryManager.init(RuntimeEnvironment.getApplication());
            DiscoveryManager.getInstance().addListener(new DiscoveryManagerListener() {
                @Override
                public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
                    // Each matching predicate adds its tag, so a device none accepts gets an empty
                    // tag, as in "DLNA Renderer= Unknown DLNA", and one accepted by two would show
                    // both tags run together.
                    kinds.put(device.getFriendlyName(), (TvKind.isFireTv(device) ? "fireTv" : "") + (TvKind.isLg(device) ? "lg" : "") + (TvKind.isAndroidTv(device) ? "androidTv" : "")
                            + (TvKind.isRoku(device) ? "roku" : "") + (TvKind.isSamsung(device) ? "samsung" : "") + " " + TvKind.nameOf(device) + " " + device.getServiceId());
                }

                @Override
                public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
                }

                @Override
                public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
                }

                @Override
                public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
                }
            });
            DiscoveryManager.getInstance().start();
            // At most 200 rounds of 20 ms, about 4 s in all; each round idles the main looper so
            // work queued there, such as the listener's callbacks, can run.
            for (int i = 0; i < 200 && kinds.size() < 7; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            idleUntilAnswered();
            StandInTv.stop();
        }
        assertEquals("{Android TV=androidTv AndroidTV DIAL, DLNA Renderer= Unknown DLNA, Fire TV=fireTv FireTV DIAL, LG TV=lg LGTV DLNA, "
                + "Roku=roku RokuTV Roku, Samsung TV=samsung SamsungTV DLNA, Sony TV= SonyTV DLNA}", kinds.toString());
    }

    @Test
    public void noDeviceIsNoKind() {
        assertFalse(TvKind.isFireTv(null) || TvKind.isLg(null) || TvKind.isAndroidTv(null) || TvKind.isRoku(null) || TvKind.isSamsung(null));
        assertEquals("Unknown", TvKind.nameOf(null));
    }
}
