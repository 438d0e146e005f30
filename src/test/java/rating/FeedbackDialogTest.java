/*
 * Drives FeedbackDialog through its rating bar. show builds the dialog on a fresh activity with
 * rating, the send button and both listeners set, then fires the rating listener as if the user
 * had picked the given stars. Four or more stars must start the store page and call the rate
 * listener. Fewer stars must open the feedback form, whose send starts a chooser around a mail
 * intent carrying the typed text and calls only the send listener. In both cases the dialog must
 * be closed afterwards.
 */
package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavo.control.smart.toshibatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    /**
     * These count calls to the rate and send listeners. JUnit builds a new instance for each test,
     * so both counts start at zero.
     */
    private final int[] rated = {0};
    private final int[] sent = {0};
    private AppCompatActivity activity;

    private FeedbackDialog show(float stars) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackDialog.FeedbackDialogBuilder builder = new FeedbackDialog.FeedbackDialogBuilder(activity);
        builder.title = "TV Remote";
        builder.iconRes = R.mipmap.ic_launcher;
        builder.email = "support@mail.example";
        builder.showRating = true;
        builder.showSendButton = true;
        builder.onSendClickListener = () -> {
            sent[0]++;
            return Unit.INSTANCE;
        };
        builder.negativeButtonText = "Maybe later";
        builder.onRateClickListener = () -> {
            rated[0]++;
            return Unit.INSTANCE;
        };
        builder.accentColorRes = R.color.main;
        FeedbackDialog dialog = builder.build();
        dialog.show();
        RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        // Calls the dialog's listener directly with fromUser true, as a touch would. Calling
        // setRating from code would report false instead.
        ratingBar.getOnRatingBarChangeListener().onRatingChanged(ratingBar, stars, true);
        return dialog;
    }

    @Test
    public void fourOrMoreStarsOpenTheStorePageAndCallTheRateListener() {
        FeedbackDialog dialog = show(4f);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(1, rated[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fewerStarsOpenTheFormWhoseSendMailsTheTextAndCallsTheSendListener() {
        FeedbackDialog dialog = show(3f);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ln_feedback).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Volume keys are slow");
        dialog.findViewById(R.id.tv_send).performClick();
        // The send starts a chooser, so the mail intent is read from the chooser's EXTRA_INTENT
        // extra.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertEquals("Volume keys are slow", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, sent[0]);
        assertEquals(0, rated[0]);
        assertFalse(dialog.isShowing());
    }
}
