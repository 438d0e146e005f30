/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. A start always
 * counts as foreground. A stop checks the process importance, or a subclass override, before
 * reporting background. Each change updates the foreground flag, but onVisibilityChanged and the
 * listener run only when hasListeners is true.
 */
package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Last known state; it starts false, so the first activity start counts as a change.
	 */
	public boolean foreground;
	public boolean hasListeners;
	public StateChangeListener listener;
	
	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		// A stop does not mean the app left the foreground, since another activity may still be
		// showing, so the process state is queried.
		boolean visible = isAppInForeground();
		if(foreground != visible) {
			foreground = visible;
			if(hasListeners) {
				onVisibilityChanged(visible);
				if(listener != null)
					listener.onStateChanged(visible);
			}
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		if(!foreground) {
			foreground = true;
			if(hasListeners) {
				onVisibilityChanged(true);
				if(listener != null)
					listener.onStateChanged(true);
			}
		}
	}

	public final boolean isAppInForeground() {
		ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(runningAppProcessInfo);
		boolean foreground = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		// Subclasses can keep the app counted as foreground even when the process importance says
		// otherwise.
		return foreground || isForegroundOverridden();
	}
	
	public void onVisibilityChanged(boolean visible) {
	}
	
	public boolean isForegroundOverridden() {
		return false;
	}
	
	public interface StateChangeListener {
		
		public void onStateChanged(boolean foreground);
		
	}

}
