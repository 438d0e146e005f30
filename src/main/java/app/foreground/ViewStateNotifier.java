/*
 * A singleton lifecycle tracker tied to tracked ad views. On each visibility change, it calls the
 * JavaScript setState function in every active view whose referenced object is still live. It also
 * treats the app as foreground while any pending tracked view has window focus.
 */
package app.foreground;

import scripts.JavaScriptUtils;

import android.annotation.SuppressLint;
import android.view.View;

import app.webview.WebViewBridge;

import java.util.Collections;
import java.util.Iterator;

import adsession.TrackedView;

public final class ViewStateNotifier extends ActivityLifecycleTracker {

	@SuppressLint("StaticFieldLeak")
	public static final ViewStateNotifier instance = new ViewStateNotifier();
	
	@Override
	public final void onVisibilityChanged(boolean foreground) {
		// Iterates activeViews, while isForegroundOverridden below reads pending views through
		// getViews.
		Iterator<TrackedView> iter = Collections.unmodifiableCollection(ActiveViewRegistry.instance.activeViews)
				.iterator();
		
		while (iter.hasNext()) {
			TrackedView trackedView = iter.next();
			WebViewBridge viewBridge = trackedView.viewBridge;
			// Skips views whose weakly held target has been collected.
			if(viewBridge.viewRef.get() != null) {
				String state = foreground ? "foregrounded" : "backgrounded";
				JavaScriptUtils.callJs(viewBridge.getWebView(), "setState", state);
			}
		}
	}
	
	@Override
	public final boolean isForegroundOverridden() {
		Iterator<TrackedView> iter = ActiveViewRegistry.instance.getViews()
				.iterator();
		
		while (iter.hasNext()) {
			View view = (View) iter.next().viewReference.get();
			// One focused view is enough to return true, even if the process importance is not
			// foreground.
			if(view != null && view.hasWindowFocus())
				return true;
		}
		
		return false;
	}

}
