// A small replacement for ConnectSDK (not served): control of the media playing on the TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    /** position in milliseconds */
    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    void subscribePlayState(PlayStateListener listener);

    /** The app maps these by ordinal, so the order stays. */
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    /** milliseconds */
    interface PositionListener extends ResponseListener<Long> {
    }

    /** milliseconds */
    interface DurationListener extends ResponseListener<Long> {
    }
}
