// Small replacement for the kunal52 Android TV remote library: the callbacks AndroidRemoteTv makes (off the main thread) as a connection proceeds.
package com.github.kunal52;

public interface AndroidTvListener {
    /** The TCP connection to the TV opened. */
    void onSessionCreated();

    /** The TV shows a pairing code; answer with AndroidRemoteTv.sendSecret(code). */
    void onSecretRequested();

    /** The TV accepted the code. */
    void onPaired();

    /** About to open the connection to the TV. */
    void onConnectingToRemote();

    /** The TV takes key presses and app links now. */
    void onConnected();

    /** The TV closed the connection. */
    void onDisconnect();

    /** The connection failed or the TV refused pairing; message says why. */
    void onError(String message);
}
