/*
 * Performs the one-time activation of the shared SdkState and reports it. On the first run it
 * takes the owner's application context and attaches a screen-state source to the screen-awake
 * controller. It also registers activity lifecycle tracking and caches the display density and the
 * window and UI-mode managers in static fields. It then sends a session event through the
 * SessionTracker. Once the activated flag is set, later runs do nothing.
 */
package app.init;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.vungle.warren.model.SessionData;
import com.vungle.warren.SessionTracker;

import display.DisplayInfo;

import screen.ScreenStateSource;

import sdkstate.SdkState;

import source.ChangeSource;

import app.foreground.AppContextHolder;
import app.foreground.ViewStateNotifier;
import app.foreground.ScreenAwakeController;

public final class SdkInitRunnable implements Runnable {

    public final SdkHost owner;

    @Override
    public void run() {
        SdkState sdk = SdkState.instance;
        if (!sdk.activated) {
            // The application context, not the owner's own context, is what the static caches
            // below keep, so they do not hold on to a shorter-lived context.
            Context applicationContext = owner.contextRef.get().getApplicationContext();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Application Context cannot be null");
            }
            // first activation: set up observers, lifecycle tracking and display data
            if (!sdk.activated) {
                // Set before the setup work, so a second run skips the whole block. The event
                // below therefore always reports true for this flag.
                sdk.activated = true;
                ScreenAwakeController manager = ScreenAwakeController.getInstance();
                ChangeSource changeSource = new ChangeSource(4);
                // The no-argument Handler binds to the calling thread's Looper, so this runnable
                // must run on a thread that has one.
                Handler handler = new Handler();
                manager.listener = new ScreenStateSource(handler, applicationContext, changeSource, manager);
                ViewStateNotifier lifecycleTracker = ViewStateNotifier.instance;
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
                }
                DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                // These string keys equal Context.WINDOW_SERVICE and Context.UI_MODE_SERVICE.
                DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
                DisplayInfo.uiModeManager = (UiModeManager) applicationContext.getSystemService("uimode");
                AppContextHolder.instance.context = applicationContext.getApplicationContext();
            }
            SessionTracker api = SessionTracker.getInstance();
            JsonObject event = new JsonObject();
            event.addProperty("event", android.support.v4.media.session.c_2.b(15));
            event.addProperty(android.support.v4.media.a_2.c(10), Boolean.TRUE);
            event.addProperty(android.support.v4.media.a_2.c(3), sdk.activated);
            SessionData message = new SessionData(15, event);
            api.trackEvent(message);
        }
    }

    public SdkInitRunnable(SdkHost owner) {
        this.owner = owner;
    }
}
