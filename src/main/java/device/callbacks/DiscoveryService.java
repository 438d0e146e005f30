/*
 * Contract for a discovery transport that is started with a host and a manager, then driven
 * through search, lifecycle and state-change calls, and identified by name and alias.
 */
package device.callbacks;

import app.util.ServiceState;
import app.util.StartException;

public interface DiscoveryService {
	void refresh();

	void pauseSearch();

	void flushSearch();

	String getName();

	void start(final DiscoveryHost device, final DiscoveryManager service) throws StartException;

	void stop();

	void reset();

	void onStateChanged(final ServiceState state);

	void pause();

	void resume();

	void restart();

	String getAlias();
}
