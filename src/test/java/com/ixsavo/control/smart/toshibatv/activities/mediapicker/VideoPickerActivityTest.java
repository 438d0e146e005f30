/*
 * Checks, under Robolectric, that tapping a video in the picker makes the test TV fetch it and
 * opens the cast controls, whose next button then casts the video that follows it.
 * CastTestTv.mediaStore seeds the video store before the TV and the activity start.
 * Screens.idleUntil waits for lists that fill off the main thread. Each tv.await names the MIME
 * type and an item's byte size, so the expected fetch is picked out by the size of the item read
 * from the adapter.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cast.CastTestTv;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class VideoPickerActivityTest {

    @Test
    public void aTappedVideoIsFetchedByTheTvAndNextCastsTheVideoAfterIt() throws Exception {
        // Three mp4 entries are seeded, so the picker's second list settles at exactly three rows.
        CastTestTv.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 3);
        try (CastTestTv tv = new CastTestTv(false)) {
            VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
            // Rows load off the main thread and post back, so the looper is run until all three
            // exist before any is clicked.
            idleUntil(() -> picker.binding.secondList.getChildCount() == 3);
            // The adapter's list gives the order of the rows, so index 0 is the row clicked next
            // and index 1 the one after it.
            List<MediaItem> videos = picker.videoAdapter.getCurrentList();
            picker.binding.secondList.getChildAt(0).performClick();
            tv.await("video/mp4, " + videos.get(0).size + " bytes");
            // The controls screen may start only after the fetch, so the test waits for a started
            // intent before reading it.
            idleUntil(() -> shadowOf(picker).peekNextStartedActivity() != null);
            Intent controls = shadowOf(picker).getNextStartedActivity();
            assertEquals(CastControlVideoActivity.class.getName(), controls.getComponent().getClassName());

            // The controls screen is built from the picker's own intent, so it gets whatever the
            // picker put in it.
            CastControlVideoActivity screen = Robolectric.buildActivity(CastControlVideoActivity.class, controls).setup().get();
            screen.binding.iconTwo.performClick();
            // One press of the next icon from the tapped item at index 0 gives index 1.
            assertEquals(1, screen.currentIndex);
            // the video after the tapped one, not the one after that
            tv.await("video/mp4, " + videos.get(1).size + " bytes");
        }
    }
}
