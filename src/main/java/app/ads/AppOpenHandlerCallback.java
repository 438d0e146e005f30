/*
 * A Handler callback holding an AppOpenManager that checks its inputs and then leaves every
 * message unhandled.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.toki.tokiapp.adslibrary.utils.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenHandlerCallback implements Handler.Callback {

    public final AppOpenManager manager;

    public AppOpenHandlerCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        AppOpenManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Returning false makes the Handler fall through to its own handleMessage, so this
        // callback consumes no message.
        return false;
    }
}
