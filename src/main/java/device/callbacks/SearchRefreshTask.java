/*
 * Runnable that asks the DiscoveryManager to refresh its searches, always with refreshAll set to
 * false by its only constructor.
 */
package device.callbacks;

public final class SearchRefreshTask implements Runnable {

	public final DiscoveryManager service;
	
	public final boolean refreshAll;
	
	public SearchRefreshTask(DiscoveryManager service) {
		super();
		this.service = service;
		
		this.refreshAll = false;
	}

	@Override
	public void run() {
		service.refreshSearches(refreshAll);
	}

}
