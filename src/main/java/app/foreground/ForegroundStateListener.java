/*
 * Listens for foreground changes and, on each move from background to foreground, records a resume
 * time. When hasListeners is true, it pushes that time to every pending tracked view.
 */
package app.foreground;

import support.LockHolder;

import java.util.Date;
import java.util.Iterator;

import adsession.TrackedView;

public final class ForegroundStateListener implements ActivityLifecycleTracker.StateChangeListener {

	public static final ForegroundStateListener instance = new ForegroundStateListener(new ActivityLifecycleTracker());
	
	public final ActivityLifecycleTracker lifecycleTracker;
	
	public Date resumeDate;
	
	public final LockHolder lock = new LockHolder(1);
	public boolean lastForeground;
	public boolean hasListeners;
	
	public ForegroundStateListener(ActivityLifecycleTracker lifecycleTracker) {
		this.lifecycleTracker = lifecycleTracker;
	}
	
	@Override
	public final void onStateChanged(boolean foreground) {
		// Acts only on a false-to-true change, so repeated foreground reports do nothing.
		if(!lastForeground && foreground) {
			Date resumeDate = new Date();
			// The recorded time only moves forward; if the clock reads earlier than the stored
			// date, no update is made.
			if(this.resumeDate == null || resumeDate.after(this.resumeDate)) {
				this.resumeDate = resumeDate;
				if(hasListeners) {
					Iterator<TrackedView> iter = ActiveViewRegistry.instance.getViews()
							.iterator();
					
					// Each view gets its own clone, so changes a view makes cannot alter the
					// shared resumeDate.
					while (iter.hasNext())
						iter.next().viewBridge.setForegroundDate(this.resumeDate != null
							? (Date) this.resumeDate.clone() : null);
				}
			}
		}
		// Updated on every call, so a background report arms the next foreground transition.
		lastForeground = foreground;
	}

}
