package app.ads;

import android.os.Handler;
import android.os.Message;

import com.toki.tokiapp.adslibrary.utils.AppOpenManager;

public final class AppOpenHandlerCallback implements Handler.Callback {

    public final AppOpenManager manager;

    public AppOpenHandlerCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        AppOpenManager manager = this.manager;
        rj.i_2.f(manager, "this$0");
        rj.i_2.f(msg, "msg");
        return false;
    }
}
