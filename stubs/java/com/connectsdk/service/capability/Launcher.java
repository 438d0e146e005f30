// A small replacement for ConnectSDK (not served): the TV's apps, listed and launched.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.List;

public interface Launcher {
    void launchApp(String appId, AppLaunchListener listener);

    void getAppList(AppListListener listener);

    interface AppLaunchListener extends ResponseListener<Object> {
    }

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }
}
