/*
 * Runs SdkInitRunnable twice for one SdkHost that holds the application in a weak reference. With
 * SdkState's activated flag cleared, the first run sets the flag and fills the shared holders. The
 * second run must leave a cleared context null, which shows that it repeats none of the setup.
 */
package app.init;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import display.DisplayInfo;
import sdkstate.SdkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

import app.foreground.AppContextHolder;
import app.foreground.ScreenAwakeController;
import app.foreground.ViewStateNotifier;

@RunWith(RobolectricTestRunner.class)
public class SdkInitRunnableTest {

    @Test
    public void firstRunActivatesAndLaterRunsDoNothing() {
        Application app = RuntimeEnvironment.getApplication();
        SdkHost host = new SdkHost();
        host.contextRef = new WeakReference<>(app);
        // activated lives in a shared singleton, so it is reset here rather than left at whatever
        // an earlier test set.
        SdkState.instance.activated = false;

        new SdkInitRunnable(host).run();

        assertTrue(SdkState.instance.activated);
        assertSame(app, AppContextHolder.instance.context);
        assertNotNull(DisplayInfo.uiModeManager);
        assertNotNull(ScreenAwakeController.getInstance().listener);
        // Cleared first, so a true value seen after an activity starts can only come from the
        // tracking the runnable installed.
        ViewStateNotifier.instance.foreground = false;
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ViewStateNotifier.instance.foreground);

        AppContextHolder.instance.context = null;
        new SdkInitRunnable(host).run();
        assertNull(AppContextHolder.instance.context);
    }
}
