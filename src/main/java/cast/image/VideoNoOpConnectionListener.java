/*
 * ConnectionListener whose isConnected callback does nothing.
 */
package cast.image;

import playback.ConnectionListener;

public final class VideoNoOpConnectionListener implements ConnectionListener {
    @Override
    public void isConnected() {
    }
}
