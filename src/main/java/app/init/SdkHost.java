/*
 * Holds a Context weakly, so it never keeps the Context alive.
 */
package app.init;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class SdkHost {

    public WeakReference<Context> contextRef;
}
