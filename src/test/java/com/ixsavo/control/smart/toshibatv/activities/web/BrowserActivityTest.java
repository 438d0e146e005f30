/*
 * Exercises the browser screen: a shortcut tile loads its site and saves it in the Realm history,
 * resources whose URL names a video are handed to the online-video list, and with none the videos
 * button shows a no-result dialog. JUnit makes a new test object for each test, so each test gets
 * a fresh activity through the field initialisers.
 */
package com.ixsavo.control.smart.toshibatv.activities.web;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ListVideoOnlineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import model.GalleryItem;
import model.OnlineVideoItem;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Built when the test object is, so neither test sees resources the other one reported.
     */
    private final BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    private final WebView webView = activity.binding.webView;

    @Test
    public void aShortcutOpensItsSiteIntoTheHistoryAndTheVideosItsPagesLoadAreListedForCasting() {
        // Runs the WebView client's successful page-load callbacks once, so the screen has seen a
        // finished page before a shortcut is used.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // The shortcut list has no rows as views until it is measured and laid out.
        layOut(activity.binding.innerPanel.webpageList);
        activity.binding.innerPanel.webpageList.getChildAt(0).performClick();
        // The page load and the history write are posted, so the looper is idled before either is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://youtube.com", shadowOf(webView).getLastLoadedUrl());
        List<GalleryItem> history = Realm.getDefaultInstance().where(GalleryItem.class).findAll();
        // The newest visit is the last Realm entry, so that entry is the one checked.
        assertEquals("https://youtube.com", history.get(history.size() - 1).url());

        // Only the second resource is expected in the list, so the stylesheet is dropped and the
        // upper-case ".MP4" still counts as a video.
        shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://youtube.com/style.css");
        shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://youtube.com/media/clip.MP4");
        activity.findViewById(R.id.iv_videos).performClick();
        // No wait is needed because the click starts the list screen at once.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListVideoOnlineActivity.class.getName(), list.getComponent().getClassName());
        // The videos arrive as the "videos" parcelable list extra.
        ArrayList<OnlineVideoItem> videos = list.getParcelableArrayListExtra("videos");
        assertEquals(1, videos.size());
        assertEquals("https://youtube.com/media/clip.MP4", videos.get(0).url);
    }

    @Test
    public void withNoVideoFoundTheVideoButtonSaysSo() {
        // Nothing has been loaded in this fresh activity, so the click shows the dialog holding
        // tvNoRes instead of starting the list.
        activity.findViewById(R.id.iv_videos).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvNoRes));
    }
}
