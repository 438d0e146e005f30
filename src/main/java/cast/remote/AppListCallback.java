/*
 * Receives the result of asking a connected device for its app list through Connect SDK's
 * Launcher. Both outcomes first toggle the fragment's footer: it is shown on error and hidden on
 * success. A successful list is then handed to an AppListRunnable posted to the activity's UI
 * thread. The fragment's binding must already be set, or a Kotlin
 * UninitializedPropertyAccessException is thrown.
 */
package cast.remote;

import android.widget.LinearLayout;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import of.RecyclerPanelBinding;
import runnable.AppListRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class AppListCallback implements Launcher.AppListListener {

    public final ChannelFragment fragment;

    @Override
    public final void onError(ServiceCommandError error) {
        RecyclerPanelBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        LinearLayout lnChannelLgFake = binding.footer;
        Intrinsics.checkNotNullExpressionValue(lnChannelLgFake, "lnChannelLgFake");
        app.cast.AnalyticsUtils.show(lnChannelLgFake);
    }

    @Override
    public final void onSuccess(List<AppInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        RecyclerPanelBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        LinearLayout lnChannelLgFake = binding.footer;
        Intrinsics.checkNotNullExpressionValue(lnChannelLgFake, "lnChannelLgFake");
        app.cast.AnalyticsUtils.hide(lnChannelLgFake);

        // requireActivity throws if the fragment is no longer attached when the list arrives.
        this.fragment.requireActivity().runOnUiThread(new AppListRunnable(4, this.fragment, list));
    }

    public AppListCallback(ChannelFragment fragment) {

        this.fragment = fragment;
    }

}
