/*
 * A shared singleton holding two lists of tracked ad-session views. getViews exposes the pending
 * list, not the active one, as a read-only view.
 */
package app.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import adsession.TrackedView;

public final class ActiveViewRegistry {
	
	public static final ActiveViewRegistry instance = new ActiveViewRegistry();
	
	public final ArrayList<TrackedView> activeViews = new ArrayList<>();
	public final ArrayList<TrackedView> pendingViews = new ArrayList<>();
	
	public final Collection<TrackedView> getViews() {
		// The wrapper is read-only but shows later changes to pendingViews, so iterating it while
		// that list changes can fail.
		return Collections.unmodifiableCollection(pendingViews);
	}
	
}
