/*
 * Robolectric tests of the online video list, both run through a helper that makes a device
 * current, opens the list with one video and taps its row. With service id "Roku", a MockWebServer
 * on port 8060 must receive /cast/online carrying the video's url and name, and the online video
 * controls open with the same item. With service id "DLNA" and an AVTransport URL on the mock
 * server, the server must get SetAVTransportURI with title and video/mp4 metadata and then Play,
 * and the plain video controls open. The teardown waits for pending answers, shuts the server down
 * and clears the shared device.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoOnlineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.cast.CastManager;
import model.OnlineVideoItem;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ListVideoOnlineActivityTest {
    /**
     * Plays the Roku in one test and the DLNA renderer in the other; only the Roku test binds it
     * to a fixed port.
     */
    private final MockWebServer tv = new MockWebServer();
    /**
     * The same instance is later compared with the extra passed to the controls, so the item must
     * compare equal after parceling.
     */
    private final OnlineVideoItem video = new OnlineVideoItem("Clip", "http://127.0.0.1:9/media/clip.mp4", null);

    @After
    public void tearDown() throws Exception {
        // Waits for outstanding answers first, so no request is still in flight when the server
        // shuts down.
        idleUntilAnswered();
        tv.shutdown();
        CastManager.getInstance().device = null;
    }

    /**
     * serviceId selects how the tap casts, and services maps service type names to control URLs
     * for the DeviceService.
     */
    private ListVideoOnlineActivity tapTheVideoWith(String serviceId, Map<String, String> services) {
        ConnectableDevice device = new ConnectableDevice("tv", "127.0.0.1", "TV", "Model", "Maker", serviceId, new DeviceService(services));
        // Connects before setting the device, so the activity sees an already connected current
        // device.
        device.connect();
        CastManager.getInstance().device = device;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListVideoOnlineActivity.class);
        // The list takes its items from the "videos" parcelable extra, here a single video.
        intent.putParcelableArrayListExtra("videos", new ArrayList<>(List.of(video)));
        ListVideoOnlineActivity activity = Robolectric.buildActivity(ListVideoOnlineActivity.class, intent).setup().get();
        // Forces a layout pass so that row 0 exists as a child to click.
        layOut(activity.binding.itemList);
        activity.binding.itemList.getChildAt(0).performClick();
        return activity;
    }

    @Test
    public void aTapHasTheRokuPlayTheVideoAndOpensItsControls() throws Exception {
        tv.enqueue(new MockResponse());
        // The response is queued before start; the Roku's request lands on port 8060.
        tv.start(8060);
        ListVideoOnlineActivity activity = tapTheVideoWith("Roku", new HashMap<>());
        // Waits up to five seconds; a timeout yields null and the test fails on getRequestUrl.
        HttpUrl cast = tv.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/cast/online", cast.encodedPath());
        assertEquals(video.url, cast.queryParameter("url"));
        assertEquals("Clip", cast.queryParameter("name"));
        Intent[] controls = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda stores it in a one-slot array,
        // which the lambda may assign into while the local stays effectively final.
        idleUntil(() -> (controls[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CastControlVideoOnlineActivity.class.getName(), controls[0].getComponent().getClassName());
        assertEquals(video, controls[0].getParcelableExtra("media"));
    }

    @Test
    public void aTapPlaysTheVideoOnADlnaTvUnderItsNameAsAVideo() throws Exception {
        // Every request gets the same body with a playing state, zero elapsed time, a ten-second
        // duration and volume 5, so both SOAP calls and any status polling are answered.
        tv.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("<CurrentTransportState>PLAYING</CurrentTransportState><RelTime>0:00:00</RelTime>"
                        + "<TrackDuration>0:00:10</TrackDuration><CurrentVolume>5</CurrentVolume>");
            }
        });
        // The AVTransport service type maps to /av on the mock server, so the DLNA control calls
        // go there.
        ListVideoOnlineActivity activity = tapTheVideoWith("DLNA", Map.of("urn:schemas-upnp-org:service:AVTransport:1", tv.url("/av").toString()));
        // The first request to arrive must set the transport URI to the video's URL.
        String setUri = tv.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(setUri.contains("SetAVTransportURI") && setUri.contains(video.url));
        // The DIDL metadata sits escaped inside the SOAP body, which is why the title is checked
        // as &gt;Clip&lt; and the protocol info as video/mp4.
        assertTrue(setUri.contains("dc:title&gt;Clip&lt;/dc:title") && setUri.contains("http-get:*:video/mp4:*"));
        // Play must be the second request, after the URI is set.
        assertTrue(tv.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("<u:Play "));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A DLNA tap opens CastControlVideoActivity, not the online controls that the Roku path
        // uses.
        assertEquals(CastControlVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
