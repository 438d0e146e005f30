package app.cast;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntilAnswered;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import tv.StandInTv;
import tv.TvLog;

/**
 * Test support for the casting jobs: the stand-in TV, its DLNA renderer or its Roku held by a fresh CastManager, what
 * the TV prints, and MediaStore items for the app's scans.
 */
public final class CastTestTv implements AutoCloseable {
    private final TvLog log = new TvLog();

    public CastTestTv(boolean roku) throws IOException, InterruptedException {
        int port = StandInTv.start(0, roku ? 8060 : 0)[0];
        Map<String, String> services = new HashMap<>();
        services.put("urn:schemas-upnp-org:service:AVTransport:1", "http://127.0.0.1:" + port + "/dlna/AVTransport");
        services.put("urn:schemas-upnp-org:service:RenderingControl:1", "http://127.0.0.1:" + port + "/dlna/RenderingControl");
        CastManager.instance = null;
        CastManager manager = CastManager.getInstance();
        manager.context = RuntimeEnvironment.getApplication();
        manager.device = roku ? new ConnectableDevice("roku", "127.0.0.1", "Roku", "Roku Express", "Roku", "Roku", new DeviceService(new HashMap<>()))
                : new ConnectableDevice("dlna", "127.0.0.1", "DLNA Renderer", "Media Renderer", "Generic", "DLNA", new DeviceService(services));
        manager.device.connect();
    }

    /** Inserts count items of the type into the MediaStore table; item i's file (and its size column) holds 3 + 2 * i bytes. */
    public static void mediaStore(Uri table, String mimeType, int count) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "item" + i);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.SIZE, 3 + 2 * i);
            values.put(MediaStore.MediaColumns.DURATION, 60000);
            byte[] file = new byte[3 + 2 * i];
            shadowOf(resolver).registerInputStreamSupplier(resolver.insert(table, values), () -> new ByteArrayInputStream(file));
        }
    }

    /** Runs the main looper, delayed tasks included, until the TV has printed the text. */
    public void await(String text) throws InterruptedException {
        for (int i = 0; i < 250 && !log.printed().contains(text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(log.printed(), log.printed().contains(text));
    }

    @Override
    public void close() throws InterruptedException {
        idleUntilAnswered();
        CastManager manager = CastManager.getInstance();
        if (manager.mediaServer != null) manager.mediaServer.stop();
        CastManager.instance = null;
        StandInTv.stop();
        log.close();
    }
}
