/*
 * A Robolectric test of online image search against a local ImageSearchServer and a MockWebServer
 * standing in for a Roku. The search server's port is passed to the activity through the
 * imagesearch.url system property. The initial list has 4 items and a search for "sky" narrows it
 * to 2. Tapping the first result must then send /cast/image to the Roku with that image's URL. The
 * teardown waits for pending answers before it stops both servers and clears the shared property
 * and device.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.layOut;
import static org.junit.Assert.assertEquals;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.cast.CastManager;
import imagesearch.ImageSearchServer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ImageOnlineActivityTest {
    /**
     * Started only inside the test, on port 8060, where the cast request is expected.
     */
    private final MockWebServer roku = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Waits for outstanding answers before the servers are shut down beneath them.
        idleUntilAnswered();
        ImageSearchServer.stop();
        roku.shutdown();
        // The property is global to the JVM, so it is removed to keep later tests off a dead port.
        System.clearProperty("imagesearch.url");
        CastManager.getInstance().device = null;
    }

    @Test
    public void aSearchShowsTheMatchingImagesOfTheServiceAndATapCastsOneToTheRoku() throws Exception {
        // Port 0 lets the server choose a free port, which start returns.
        int port = ImageSearchServer.start(0);
        System.setProperty("imagesearch.url", "http://127.0.0.1:" + port + "/");
        ImageOnlineActivity activity = Robolectric.buildActivity(ImageOnlineActivity.class).setup().get();
        // Before any search, the list shows 4 images.
        idleUntil(() -> activity.adapter.getItemCount() == 4);
        activity.search("sky");
        // "sky" leaves 2 matches, and the first is blue-sea-sky.png on the same server.
        idleUntil(() -> activity.adapter.getItemCount() == 2);
        String image = "http://127.0.0.1:" + port + "/images/blue-sea-sky.png";
        assertEquals(image, activity.adapter.items.get(0).getImageUrl());

        // The empty response is queued before start, so the Roku's first request gets a plain 200.
        roku.enqueue(new MockResponse());
        roku.start(8060);
        // Service id "Roku" with an empty service map; connect is called before the device becomes
        // current.
        ConnectableDevice device = new ConnectableDevice("roku", "127.0.0.1", "Roku", "Roku Express", "Roku", "Roku", new DeviceService(new HashMap<>()));
        device.connect();
        CastManager.getInstance().device = device;
        // Forces a layout pass so the RecyclerView has child views that can be clicked.
        layOut(activity.binding.resultList);
        activity.binding.resultList.getChildAt(0).performClick();
        // Waits up to five seconds; a timeout returns null and the test fails here.
        HttpUrl cast = roku.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/cast/image", cast.encodedPath());
        assertEquals(image, cast.queryParameter("url"));
    }
}
