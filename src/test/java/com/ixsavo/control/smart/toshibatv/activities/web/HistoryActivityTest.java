/*
 * Checks the history screen against visits saved through BrowserViewModel: it lists them, deletes
 * one row, opens another in the browser with its URL, and clears everything. A second test shows
 * that a URL containing a space is displayed as it was stored. Visits are recorded before
 * Realm.init and before the activity is built, so the screen reads back what was written earlier.
 * Row deletes and the clear finish later, so idleUntil polls for them.
 */
package com.ixsavo.control.smart.toshibatv.activities.web;

import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.idleUntil;
import static com.ixsavo.control.smart.toshibatv.activities.web.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.browser.BrowserViewModel;
import io.realm.Realm;
import model.GalleryItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void theHistoryKeptAcrossARestartOpensDeletesAndClearsItsPages() throws Exception {
        BrowserViewModel browser = new BrowserViewModel();
        browser.recordVisit("One", "https://one.example/");
        browser.recordVisit("Two", "https://two.example/a");
        // Realm is initialised only after the visits were recorded, so the screen reads them back
        // as if the app had restarted.
        Realm.init(RuntimeEnvironment.getApplication());
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        layOut(list);
        // Two recorded visits give two rows.
        assertEquals(2, list.getAdapter().getItemCount());

        // The newest visit comes first, so row 0 is "Two". Deleting it leaves "One" as the only
        // row, which is what the later click opens.
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The delete completes asynchronously, so the count is polled down from 2 to 1.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Laying out again rebinds the remaining row before it is clicked.
        layOut(list);
        list.getChildAt(0).performClick();
        Intent browserIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        // The browser gets the page through the "url" string extra.
        assertEquals("https://one.example/", browserIntent.getStringExtra("url"));

        activity.findViewById(R.id.tv_clear).performClick();
        // Clearing empties the GalleryItem table itself, not only the list shown.
        idleUntil(() -> Realm.getDefaultInstance().where(GalleryItem.class).findAll().isEmpty());
    }

    @Test
    public void aPageWhoseAddressHoldsASpaceIsListed() {
        new BrowserViewModel().recordVisit("Spaced", "https://one.example/a b");
        Realm.init(RuntimeEnvironment.getApplication());
        RecyclerView list = Robolectric.buildActivity(HistoryActivity.class).setup().get().findViewById(R.id.rv_history);
        layOut(list);
        // The address shows in the row's tvUrl exactly as recorded, space included.
        assertEquals("https://one.example/a b", ((TextView) list.getChildAt(0).findViewById(R.id.tvUrl)).getText().toString());
    }
}
