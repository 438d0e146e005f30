/*
 * Checks that the channel fragment, given a connected device at the local address, fetches the
 * TV's app list over HTTP, shows those apps in its adapter, and that clicking the first card posts
 * a launch request for that app's id. MockWebServer answers requests in queue order, so the first
 * queued response goes to the list query and the second to the launch. The device is put on the
 * shared CastManager singleton and cleared again in the finally block.
 */
package cast.remote;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.jaku.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import app.browse.NameCardAdapter;
import app.cast.CastManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RokuChannelsTest {

    @Test
    public void theChannelsTabListsTheRokusChannelsAndATapLaunchesOne() throws Exception {
        MockWebServer roku = new MockWebServer();
        // The first request gets this two-app list, so card 0 has id 12 and card 1 is the second
        // app.
        roku.enqueue(new MockResponse().setBody("<apps><app id=\"12\">Netflix</app><app id=\"837\">YouTube</app></apps>"));
        // An empty MockResponse answers the launch with a plain 200 and no body.
        roku.enqueue(new MockResponse());
        // The app's Roku code always calls port 8060 of the TV's address.
        roku.start(InetAddress.getByName("127.0.0.1"), 8060);
        try {
            ConnectableDevice device = new ConnectableDevice("roku", "127.0.0.1", "Roku", "Roku Express", "Roku", "Roku", null);
            device.connect();
            // Set before the fragment is added, because the app query asserted below is expected
            // right after it is attached.
            CastManager.getInstance().device = device;
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ChannelFragment fragment = new ChannelFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // takeRequest returns null after 5 seconds without a request, so a missing query fails
            // here with a NullPointerException.
            assertEquals("GET /query/apps HTTP/1.1", roku.takeRequest(5, TimeUnit.SECONDS).getRequestLine());
            // Polls at most 100 times at 20 ms each, about 2 seconds, sleeping so the server's
            // answer can arrive and idling the main looper so posted list updates run, until the
            // adapter exists and holds both apps.
            for (int i = 0; i < 100 && (fragment.channelAdapter == null || fragment.channelAdapter.getItemCount() < 2); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            @SuppressWarnings("unchecked")
            NameCardAdapter<Channel> adapter = (NameCardAdapter<Channel>) fragment.channelAdapter;
            // Position 1 holding the second app of the response shows that the list keeps the
            // server's order.
            assertEquals("YouTube", adapter.getCurrentList().get(1).name);
            // The parent is a bare FrameLayout because only the bound holder's click is needed.
            NameCardAdapter.CardViewHolder netflix = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(netflix, 0);
            netflix.itemView.performClick();
            assertEquals("POST /launch/12 HTTP/1.1", roku.takeRequest(5, TimeUnit.SECONDS).getRequestLine());
        } finally {
            // Runs first in cleanup, while the device is still set and the server still running.
            idleUntilAnswered();
            CastManager.getInstance().device = null;
            roku.shutdown();
        }
    }
}
