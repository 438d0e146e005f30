/*
 * ConnectionListener whose isConnected callback does nothing.
 */
package cast.image;

import playback.ConnectionListener;

public final class AudioNoOpConnectionListener implements ConnectionListener {
    @Override
    public void isConnected() {
    }
}
