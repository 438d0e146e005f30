// A small replacement for ConnectSDK (not served): the TV's volume.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void getVolume(VolumeListener listener);

    /** volume from 0 to 1 */
    interface VolumeListener extends ResponseListener<Float> {
    }
}
