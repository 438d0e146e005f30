/*
 * Checks that the TV's replies reach an open video control screen. A 90000 ms duration sets the
 * progress bar maximum and the title to 01:30, a 5000 ms position sets the progress and the
 * subtitle to 00:05, and a successful seek reply clears the screen's seeking flag.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackFeedTest {

    @Test
    public void theTvsPositionDurationAndSeekReplyReachTheVideoControls() {
        // Clearing the instance makes getInstance build a fresh manager for this test.
        CastManager.instance = null;
        CastManager manager = CastManager.getInstance();
        // The screen is started with no media queue.
        CastControlVideoActivity.mediaQueue = null;
        CastControlVideoActivity screen = Robolectric.buildActivity(CastControlVideoActivity.class).setup().get();

        new PlaybackDurationListener(manager).onSuccess(90000L);
        new PlaybackPositionListener(manager).onSuccess(5000L);
        assertEquals(90000, screen.binding.progressBar.getMax());
        assertEquals(5000, screen.binding.progressBar.getProgress());
        assertEquals("01:30", screen.binding.titleText.getText().toString());
        assertEquals("00:05", screen.binding.subtitleText.getText().toString());

        screen.seeking = true;
        new ResponseHandler(manager).onSuccess(null);
        assertFalse(screen.seeking);
        screen.finish();
    }
}
