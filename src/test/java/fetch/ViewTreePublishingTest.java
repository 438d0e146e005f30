/*
 * Tests how a tracked ad view's state and view tree reach its WebView as javascript: URLs calling
 * omidBridge. Going to the foreground sends setState. FetchService.walk publishes the native view
 * hierarchy with the view's size. An unchanged tree is not resent until a FetchTask asks for it. A
 * transparent view is left out, and a started WebPageSession loads its verification script. setUp
 * puts a 300x250 View into a real activity and registers it as both active and pending in
 * ActiveViewRegistry. tearDown clears those singletons and the notifier's listener so tests do not
 * see each other's state. Results are read from the WebView's last loaded URL, polled while idling
 * the main looper.
 */
package fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import display.DisplayInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Collections;

import adsession.VerificationScriptResource;
import adsession.TrackedView;
import app.foreground.ActiveViewRegistry;
import app.foreground.AppContextHolder;
import app.foreground.ScreenAwakeController;
import app.foreground.ViewStateNotifier;
import app.webview.JsWebViewBridge;
import app.webview.WebPageSession;
import viewref.ViewRef;

@RunWith(RobolectricTestRunner.class)
public class ViewTreePublishingTest {

    /**
     * Every bridge call starts with this guard, which only runs when omidBridge exists in the
     * page.
     */
    private static final String BRIDGE = "javascript: if(window.omidBridge!==undefined){omidBridge.";

    private Activity activity;
    private View adView;
    private WebView webView;
    private TrackedView tracked;

    @Before
    public void trackAnAdView() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adView = new View(activity);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(300, 250));
        // Idles the looper so the ad view is laid out at 300x250 before it is tracked.
        shadowOf(Looper.getMainLooper()).idle();
        webView = new WebView(activity);
        tracked = new TrackedView();
        tracked.name = "ad";
        // The bridge wraps this WebView, whose last loaded URL every test reads.
        tracked.viewBridge = new JsWebViewBridge(webView);
        tracked.viewReference = new ViewRef(adView);
        ActiveViewRegistry.instance.activeViews.add(tracked);
        // Listed as pending too, so the next walk takes it up.
        ActiveViewRegistry.instance.pendingViews.add(tracked);
        DisplayInfo.uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
    }

    @After
    public void forget() {
        // The first test makes this controller the notifier's listener; its state is turned back
        // off here.
        ScreenAwakeController.getInstance().onStateChanged(false);
        ActiveViewRegistry.instance.activeViews.clear();
        ActiveViewRegistry.instance.pendingViews.clear();
        ViewStateNotifier.instance.hasListeners = false;
        ViewStateNotifier.instance.listener = null;
    }

    @Test
    public void foregroundReachesTheAdWebViewAndItsGeometryIsPublished() throws InterruptedException {
        ViewStateNotifier tracker = ViewStateNotifier.instance;
        // The tracker is set to background with a listener, so the activity start below counts as
        // coming to the foreground.
        tracker.foreground = false;
        tracker.hasListeners = true;
        tracker.listener = ScreenAwakeController.getInstance();

        tracker.onActivityStarted(activity);

        // setState is loaded before onActivityStarted returns, so it is checked without waiting.
        assertEquals(BRIDGE + "setState(\"foregrounded\")}", shadowOf(webView).getLastLoadedUrl());
        String published = awaitPublished();
        assertTrue(published, published.startsWith(BRIDGE + "setNativeViewHierarchy(\"{"));
        // The JSON sits inside a JavaScript string, so its quotes arrive escaped: "width":300
        // appears as \"width\":300.
        assertTrue(published, published.contains("\\\"width\\\":300,\\\"height\\\":250}"));
        assertTrue(published, published.contains("\\\"noOutputDevice\\\":false"));
        assertEquals(2, tracked.viewBridge.status);
    }

    @Test
    public void anUnchangedTreeIsSentAgainOnlyAfterARequest() throws InterruptedException {
        FetchService.instance.walk();
        // The first walk publishes the tree.
        awaitPublished();

        // A marker URL: if the next walk published, the last loaded URL would no longer be
        // about:blank.
        webView.loadUrl("about:blank");
        FetchService.instance.walk();
        // Waits for the walk's queued work to finish before checking that the marker is still
        // last.
        awaitQueue();
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        // Running a FetchTask asks for the tree again, so the next walk publishes even though
        // nothing changed.
        new FetchTask(FetchService.instance).run();
        FetchService.instance.walk();
        assertTrue(awaitPublished().contains("setNativeViewHierarchy"));
    }

    @Test
    public void aTransparentAdViewIsLeftOut() throws InterruptedException {
        adView.setAlpha(0f);
        // Clears the last published payload, so this walk is not skipped as unchanged by earlier
        // tests.
        FetchService.instance.request.payload = null;
        FetchService.instance.walk();
        String published = awaitPublished();
        // The tree ends right after noOutputDevice, with no entry for the transparent ad view.
        assertTrue(published, published.endsWith("\\\"noOutputDevice\\\":false}\")}"));
    }

    @Test
    public void aStartedPageSessionAddsItsCallbacksScriptToItsView() throws Exception {
        // The session takes its context from this holder.
        AppContextHolder.instance.context = activity.getApplicationContext();
        WebPageSession session = new WebPageSession(Collections.singletonMap("vendor", new VerificationScriptResource(new URL("https://v.example/omid.js"))), "");
        session.start();
        // The script address appears with its slash escaped as "\/", inside code that appends the
        // script to the page body.
        assertTrue(shadowOf(session.webView).getLastLoadedUrl().contains("v.example\\/omid.js\";document.body.appendChild(script)"));
        // Starting the session records its start time.
        assertNotNull(session.startTime);
    }

    private String awaitPublished() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s, returning the first URL that calls
        // setNativeViewHierarchy.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(webView).getLastLoadedUrl();
            if (url != null && url.contains("setNativeViewHierarchy")) return url;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing published");
    }

    private void awaitQueue() throws InterruptedException {
        report.tasks.TaskQueue queue = FetchService.instance.request.queue;
        // Waits up to about 5 s for the queue to have no running task and nothing pending. It
        // returns even if that never happens, leaving the caller's assertion to decide.
        for (int i = 0; i < 500 && (queue.running != null || !queue.pending.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
