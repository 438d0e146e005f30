/*
 * Treats a finished command as a completed seek: whether the device reports success or an error,
 * every PlayStateObserver in CastManager.playerListeners gets onSeekCompleted.
 */
package app.cast;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Iterator;
import java.util.Map;

import playback.PlayStateObserver;

public final class ResponseHandler implements ResponseListener<Object> {
    public final CastManager controller;

    public ResponseHandler(CastManager castManager) {
        this.controller = castManager;
    }

    /**
     * Errors get the same onSeekCompleted call as success, so observers cannot tell the two
     * outcomes apart from this callback.
     */
    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onError(ServiceCommandError serviceCommandError) {
        Iterator<Map.Entry<String, PlayStateObserver>> it =
                this.controller.playerListeners.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().onSeekCompleted();
        }
    }

    /**
     * The reply object is ignored; only the fact that the command finished matters here.
     */
    @Override // com.connectsdk.service.capability.listeners.ResponseListener
    public final void onSuccess(Object obj) {
        Iterator<Map.Entry<String, PlayStateObserver>> it =
                this.controller.playerListeners.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().onSeekCompleted();
        }
    }
}
