/*
 * Robolectric tests of the local image picker and the image cast controls, run against CastTestTv.
 * The first test seeds two JPEGs and taps the first, waiting until the TV fetches exactly its byte
 * size. It then builds the controls screen from the started intent, where next casts the second
 * photo and the fifth icon makes the TV fetch a PNG. The second test opens the controls with an
 * empty static queue at position 1 and expects no current URI.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.cast.CastTestTv;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @Test
    public void aTappedPhotoIsFetchedByTheTvAndNextAndRotateCastTheirPhotos() throws Exception {
        CastTestTv.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 2);
        // try-with-resources closes the test TV on any exit from the block.
        try (CastTestTv tv = new CastTestTv(false)) {
            ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
            idleUntil(() -> picker.binding.secondList.getChildCount() == 2);
            // Byte sizes are taken from the adapter's list so that each await names the exact file
            // the TV must fetch.
            List<MediaItem> photos = picker.imageAdapter.getCurrentList();
            picker.binding.secondList.getChildAt(0).performClick();
            tv.await("image/jpeg, " + photos.get(0).size + " bytes");
            idleUntil(() -> shadowOf(picker).peekNextStartedActivity() != null);
            Intent controls = shadowOf(picker).getNextStartedActivity();
            assertEquals(CastControlsImageActivity.class.getName(), controls.getComponent().getClassName());

            // The started intent is reused as is, so the controls receive the picker's extras.
            CastControlsImageActivity screen = Robolectric.buildActivity(CastControlsImageActivity.class, controls).setup().get();
            screen.binding.iconTwo.performClick();
            // Moving from index 0 to 1 must also cast the second photo.
            assertEquals(1, screen.binding.pager.getCurrentItem());
            tv.await("image/jpeg, " + photos.get(1).size + " bytes");
            screen.binding.iconFive.performClick();
            // This action makes the TV fetch an image/png, not one of the JPEG originals.
            tv.await("image/png");
        }
    }

    @Test
    public void theImageControlsOpenOnAPositionTheQueueNoLongerHolds() {
        // The queue is static, so it is replaced with an empty list; position 1 then lies beyond
        // its end.
        CastControlsImageActivity.mediaQueue = new ArrayList<>();
        Intent controls = new Intent().putExtra("position", 1);
        // The screen must still set up, leaving currentUri null instead of throwing.
        assertNull(Robolectric.buildActivity(CastControlsImageActivity.class, controls).setup().get().currentUri);
    }
}
