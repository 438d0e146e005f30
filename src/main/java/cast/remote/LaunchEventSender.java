/*
 * On an app click, sends an app-launch event over the shared remote socket connection held in
 * KeyCommandSender.
 */
package cast.remote;

import app.browse.AppAdapter;
import remote.KeyCommandSender;
import model.AppInfo2;
import socket.RemoteConnection;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchEventSender implements AppAdapter.OnAppClickListener {

    @Override
    public final void onAppClick(AppInfo2 it) {
        String appId = it.getAppId();
        Intrinsics.checkNotNullExpressionValue(appId, "getAppId(...)");
        Number appTypeValue = it.getAppType();
        Intrinsics.checkNotNullExpressionValue(appTypeValue, "getAppType(...)");
        int appType = appTypeValue.intValue();

        String actionType;
        // App type 2 is sent as a deep link and any other value as a native launch; for example,
        // appType 2 with id abc produces action_type DEEP_LINK and appId abc.
        if (appType == 2) {
            actionType = "DEEP_LINK";

        } else {
            actionType = "NATIVE_LAUNCH";

        }

        RemoteConnection remoteConnection = KeyCommandSender.connection;
        // With no connection, or a closed one, the click is dropped without notice.
        if (remoteConnection != null && remoteConnection.isOpen()) {

            remoteConnection.send("{\"method\": \"ms.channel.emit\", \"params\": { \"data\": { \"action_type\" : \"" + actionType + "\", \"appId\": \"" + appId + "\" }, \"event\": \"ed.apps.launch\", \"to\": \"host\" }}");
        }
    }

}
