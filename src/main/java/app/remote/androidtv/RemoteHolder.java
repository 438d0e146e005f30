/*
 * Global remote connection slot; the command coroutines skip sending while it is null.
 */
package app.remote.androidtv;

import com.github.kunal52.AndroidRemoteTv;

public final class RemoteHolder {
    public static AndroidRemoteTv remote;
}
