/*
 * Receives the reply to the getVolume request that MediaLaunchListener sends only when the device
 * supports setting volume. It reaches CastManager through launchListener.controller, and both
 * callbacks first check that CastManager still holds a session.
 */
package app.cast;

import app.state.Session;

import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class VolumeCallback implements VolumeControl.VolumeListener {
    public final MediaLaunchListener launchListener;

    public VolumeCallback(MediaLaunchListener mediaLaunchListener) {
        this.launchListener = mediaLaunchListener;
    }

    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onError(ServiceCommandError serviceCommandError) {
        Session session = this.launchListener.controller.session;
        if (session != null) {
            session.getClass();
        }
    }

    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onSuccess(Float obj) {
        // The Float is unboxed only while a session exists, and a null reply then throws
        // NullPointerException.
        Float volume = (Float) obj;
        if (this.launchListener.controller.session != null) {
            volume.floatValue();
        }
    }
}
