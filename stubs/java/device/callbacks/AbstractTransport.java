// Stand-in for the WhisperLink discovery transport base: its search controls do nothing.
package device.callbacks;

public abstract class AbstractTransport implements DiscoveryService {

	@Override
	public void refresh() {
	}

	@Override
	public void pauseSearch() {
	}

	@Override
	public void flushSearch() {
	}

	@Override
	public void reset() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void restart() {
	}
}
