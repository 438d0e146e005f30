/*
 * Checks the settings fragment inside a bare host activity. The vibration switch stores true under
 * KEY_VIBRATE in the preferences file named after the package. The four rows start the language
 * screen, a send intent whose text ends with "?id=" and the package name, the feedback dialog, and
 * the policy screen. The policy screen's image then finishes that screen.
 */
package cast.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;
import com.ixsavo.control.smart.toshibatv.activities.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rating.FeedbackDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void vibrationIsStoredAndTheRowsOpenLanguageShareRatingAndPolicy() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();

        // One click must leave the stored value true; reading with default false makes a missing
        // key fail too.
        settings.binding.toggleSwitch.performClick();
        assertTrue(host.getSharedPreferences(host.getPackageName(), 0).getBoolean("KEY_VIBRATE", false));

        settings.binding.firstRow.performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        settings.binding.secondRow.performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is fixed: it has to close with "?id=" and this app's
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + host.getPackageName()));
        settings.binding.thirdRow.performClick();
        // getLatestDialog gives the most recently created dialog, so this checks that the third
        // row created a FeedbackDialog and that it is showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog && ShadowDialog.getLatestDialog().isShowing());
        settings.binding.fourthRow.performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Built on its own because Robolectric only records the start intent from the fourth row
        // and never launches the policy screen.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.binding.image.performClick();
        assertTrue(policy.isFinishing());
    }
}
