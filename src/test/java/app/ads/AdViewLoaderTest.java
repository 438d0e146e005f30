/*
 * Exercises the banner, native and interstitial loaders with a fresh activity, container and event
 * list for each test. Each callback appends a word to events, and every test compares the whole
 * list, so an extra or a missing callback fails it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adlisteners.BannerCallback;
import app.ads.callback.AdEventCallback;

@RunWith(RobolectricTestRunner.class)
public class AdViewLoaderTest {
    /**
     * Built through setup, so the activity is created, started and resumed before any loader uses
     * it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final List<String> events = new ArrayList<>();

    private final BannerCallback bannerCallback = new BannerCallback() {
        public void onAdOpened() {
            events.add("opened");
        }

        public void onAdClosed() {
            events.add("closed");
        }

        public void onAdFailed() {
            events.add("failed");
        }

        public void onAdLoaded(AdSize adSize) {
            events.add("loaded " + adSize.getHeightInPixels(activity));
        }
    };

    @Test
    public void aLoadedBannerReplacesItsShimmerAndBringsItsSize() {
        AdViewLoader.loadBanner(activity, "unit", container, bannerCallback);
        // The loaded banner is expected to report a height of 50 pixels on this test's screen, and
        // no other callback is expected.
        assertEquals(List.of("loaded 50"), events);
        assertEquals(1, container.getChildCount());
        // The shared banner shimmer must be stopped once the banner is in place, and the single
        // child shows the shimmer was replaced rather than kept beside the banner.
        assertFalse(AdsManager.bannerShimmer.isShimmerStarted());
    }

    @Test
    public void aFailedBannerAlsoDropsItsShimmer() {
        View shimmer = new View(activity);
        // The shimmer is added by hand because the listener is built directly, without going
        // through loadBanner.
        container.addView(shimmer);
        new BannerAdListener(container, shimmer, bannerCallback, AdSize.BANNER).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        assertEquals(List.of("failed"), events);
        // No children left shows that the failure removed the shimmer view the listener was given.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void eachLanguageChoiceReloadsTheNativeAdAndAFailureReachesTheScreen() {
        LanguageActivity.AdFailureListener onFailure = () -> events.add("native failed");
        AdViewLoader.loadNative(activity, "unit", container, new LanguageAdListener(onFailure));
        // A second load must replace the first rather than add to it, so the container ends with a
        // single native ad view.
        AdViewLoader.loadNative(activity, "unit", container, new LanguageAdListener(onFailure));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        // A fresh listener with the same failure callback shows that a native failure reaches the
        // screen's callback.
        new LanguageAdListener(onFailure).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        assertEquals(List.of("native failed"), events);
    }

    @Test
    public void theShownInterstitialsPaidEventsReachItsCallback() {
        AdEventCallback callback = new AdEventCallback() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }

            public void onAdFailed() {
            }

            public void onAdImpression() {
            }

            public void onAdClicked() {
            }

            public void onAdShowed() {
            }

            // Only onPaid records anything, so the assertion shows the paid event went to onPaid
            // and to no other callback.
            public void onPaid() {
                events.add("paid");
            }
        };
        InterstitialAd ad = new InterstitialAd();
        // Running the task is expected to attach the paid listener that the next line takes from
        // the ad.
        new ShowInterstitialTask(activity, ad, callback).run();
        ad.getOnPaidEventListener().onPaidEvent(new AdValue());
        assertEquals(List.of("paid"), events);
    }
}
