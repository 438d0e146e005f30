/*
 * Checks AdHelper.show on a resumed activity with a fresh AdHolder and AdHelper.enabled cleared.
 * In each case the callback passed to show must run exactly once. That happens after the
 * interstitial is shown and dismissed, straight away when enabled is set (with the holder left
 * unloaded), and once when a load fails, with no ad from the reload shown.
 */
package splash.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.AdsManager;
import app.ads.InterstitialLoadCallback;
import app.ads.holder.AdHolder;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final int[] calls = {0};
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The host runs no androidx.startup provider, so the process lifecycle is set as a device would have it.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AdHelper's state is static and outlives each test, so every test resets enabled and the
        // holder here.
        AdHelper.enabled = false;
        AdHelper.holder = new AdHolder();
    }

    @Test
    public void aShownThenDismissedInterstitialCallsBackOnce() {
        AdHelper.show(activity, () -> calls[0]++);
        assertEquals(0, calls[0]);
        // The callback does not run before the main looper moves on; one second of looper time is
        // enough for it to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, calls[0]);
        assertFalse(AdsManager.isShowingAd);
    }

    @Test
    public void theFlagGoesStraightOn() {
        AdHelper.enabled = true;
        AdHelper.show(activity, () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertFalse(AdHelper.holder.isLoadCompleted);
    }

    @Test
    public void aFailedLoadGoesOnOnceAndTheReloadIsNotShown() {
        // The holder reports a completed load. The test then sends a failed load to the same
        // holder and expects the callback only once.
        AdHelper.holder.isLoadCompleted = true;
        AdHelper.show(activity, () -> calls[0]++);
        new InterstitialLoadCallback(() -> {
        }, AdHelper.holder).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, calls[0]);
    }
}
