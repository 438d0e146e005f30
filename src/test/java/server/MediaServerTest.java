/*
 * Checks the cast media server end to end. A fresh CastManager on the test application runs
 * startMediaServer for a chosen item, and fetch reads the content type and body back over HTTP
 * from buildMediaUrl. A content-URI photo is served from the content resolver under its MIME type.
 * A second start with a file URI then replaces the first server and serves the file as PNG.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.cast.CastManager;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MediaServerTest {

    @Test
    public void theCastUrlServesTheChosenItemWithItsType() throws Exception {
        // Clearing the singleton makes getInstance build a new manager for this test.
        CastManager.instance = null;
        CastManager manager = CastManager.getInstance();
        manager.context = RuntimeEnvironment.getApplication();
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(manager.context.getContentResolver()).registerInputStreamSupplier(photo,
                () -> new ByteArrayInputStream("a photo".getBytes(StandardCharsets.UTF_8)));
        manager.startMediaServer(new MediaItem(7, photo, "yo", "photo", "Camera", "7", "image/jpeg", "", "", "", false));
        // The trailing "/;" checks that a path after the base URL still serves the chosen item.
        assertEquals("image/jpeg a photo", fetch(manager.buildMediaUrl(manager.serverPort) + "/;"));

        // the rotated photo is a file: URI and a PNG; the new server replaces the old one
        File rotated = new File(manager.context.getCacheDir(), "cast_image.png");
        Files.write(rotated.toPath(), "rotated".getBytes(StandardCharsets.UTF_8));
        manager.startMediaServer(new MediaItem(7, Uri.fromFile(rotated), "cast_image.png", "photo", "Camera", "7", "image/png", "", "", "", false));
        assertEquals("image/png rotated", fetch(manager.buildMediaUrl(manager.serverPort)));
        manager.mediaServer.stop();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Joins the Content-Type header and the body with a space, for example "image/jpeg a
        // photo".
        return connection.getContentType() + " " + new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
