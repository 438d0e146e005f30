/*
 * Stateless click action, shared through its single instance field. It asks the device currently
 * held by CastManager to launch the given app by id through Connect SDK's Launcher capability. The
 * listener passed is null, so the outcome is never reported back.
 */
package cast.remote;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;

import app.cast.CastManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LaunchAppAction extends Lambda implements Function1 {
    public static final LaunchAppAction instance = new LaunchAppAction();

    @Override
    public final Object invoke(Object appInfo) {
        AppInfo it = (AppInfo) appInfo;
        Intrinsics.checkNotNullParameter(it, "it");

        CastManager.getInstance().device.getCapability(Launcher.class).launchApp(it.getId(), (Launcher.AppLaunchListener) null);

        return Unit.INSTANCE;
    }

    public LaunchAppAction() {
        super(1);
    }
}
