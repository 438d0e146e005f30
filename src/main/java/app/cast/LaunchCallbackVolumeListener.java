/*
 * Receives the device volume requested after a successful media launch. It reaches the CastManager
 * through the launch callback it was built with.
 */
package app.cast;

import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class LaunchCallbackVolumeListener implements VolumeControl.VolumeListener {
    public final MediaLaunchCallback callback;

    public LaunchCallbackVolumeListener(MediaLaunchCallback mediaLaunchCallback) {
        this.callback = mediaLaunchCallback;
    }

    @Override
    public final void onSuccess(Float object) {
        // MediaLaunchCallback.onSuccess assigns the session before it requests the volume with
        // this listener.
        if (this.callback.manager.session != null) {
            // The volume level is read but not kept.
            object.floatValue();
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        // Volume errors are ignored.
    }
}
