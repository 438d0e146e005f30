/*
 * A lazily created singleton that links foreground changes to FetchService polling. Going to the
 * foreground starts the service. Going to the background cancels the pending poll and clears the
 * service's handler. Both the wake handler and the screen timer are built with argument 1 when the
 * instance is first requested.
 */
package app.foreground;

import android.os.Handler;

import screen.ScreenStateListener;
import screen.ScreenStateSource;

import fetch.FetchService;

import timers.ScreenTimer;

import handlers.WakeHandler;

public final class ScreenAwakeController implements ActivityLifecycleTracker.StateChangeListener, ScreenStateListener {
	
	public static ScreenAwakeController instance;
	
	public float progress = 0.0F;
	public final WakeHandler wakeHandler;
	public final ScreenTimer timer;
	public ScreenStateSource listener;
	public ActiveViewRegistry session;

	public static final ScreenAwakeController getInstance() {
		if(instance == null) {
			ScreenTimer screenTimer = new ScreenTimer(1);
			WakeHandler wakeHandler = new WakeHandler(1);
			instance = new ScreenAwakeController(wakeHandler, screenTimer);
		}
		
		return instance;
	}
	
	public ScreenAwakeController(WakeHandler viewWakeHandler, ScreenTimer screenTimer) {
		wakeHandler = viewWakeHandler;
		timer = screenTimer;
	}

	@Override
	public final void onStateChanged(boolean foreground) {
		if(foreground) {
			FetchService.start();
		} else {
			Handler handler = FetchService.handler;
			// A null handler means there is no scheduled poll to cancel.
			if(handler != null) {
				handler.removeCallbacks(FetchService.pollRunnable);
				FetchService.handler = null;
			}
		}
	}

}
