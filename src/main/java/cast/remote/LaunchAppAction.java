package cast.remote;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;

import app.cast.CastManager;
import ej.k_2;

public final class LaunchAppAction extends rj.j_2 implements qj.l_2 {
    public static final LaunchAppAction instance = new LaunchAppAction();

    @Override
    public final Object invoke(Object appInfo) {
        AppInfo it = (AppInfo) appInfo;
        rj.i_2.f(it, "it");

        // Needs a connected device that exposes Launcher. With a null listener, success or failure
        // of the launch is not reported.
        CastManager.getInstance().device.getCapability(Launcher.class).launchApp(it.getId(), (Launcher.AppLaunchListener) null);

        return k_2.a;
    }

    public LaunchAppAction() {
        super(1);
    }
}
