/*
 * Robolectric tests of the audio picker against the CastTestTv helper. One test seeds a single
 * MPEG track into the media store, taps it, and waits until the TV logs the cast request and the
 * fetch of the file. It then checks that the audio controls screen opens. The other test, with
 * nothing seeded, waits for the empty-state title to become visible.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cast.CastTestTv;

@RunWith(RobolectricTestRunner.class)
public class AudioPickerActivityTest {

    @Test
    public void aTappedTrackIsCastToTheRokuWhichFetchesIt() throws Exception {
        // Seeds one audio/mpeg row under the external audio content URI.
        CastTestTv.mediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", 1);
        // try-with-resources closes the test TV even when an await or assert fails.
        try (CastTestTv tv = new CastTestTv(true)) {
            AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
            // Rows load off the main thread, so the test idles until exactly one list child
            // exists.
            idleUntil(() -> picker.binding.itemList.getChildCount() == 1);
            picker.binding.itemList.getChildAt(0).performClick();
            // The TV must first log the POST to /cast/audio, then its fetch of the 3-byte audio
            // file.
            tv.await("POST /cast/audio");
            tv.await("audio/mpeg, 3 bytes");
            // Peek does not consume the intent, so the get call below still finds it.
            idleUntil(() -> shadowOf(picker).peekNextStartedActivity() != null);
            assertEquals(CastControlAudioActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withNoMusicThePickerSaysSo() throws Exception {
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
        // The test's only check is this wait for the empty-state title to become visible.
        idleUntil(() -> picker.binding.titleText.getVisibility() == View.VISIBLE);
    }
}
