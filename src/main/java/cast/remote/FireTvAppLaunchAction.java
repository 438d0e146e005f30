/*
 * Click action for a CastImage item that asks a remote service, through the shared Retrofit
 * client, to launch the item's app. The request carries the token stored under the key token in
 * the APP shared preferences, plus the item's id. It is enqueued with a NoOpCallback, so the
 * action returns Unit at once without waiting for a reply.
 */
package cast.remote;

import android.content.Context;
import android.content.SharedPreferences;

import images.CastImage;
import api.CastApi;
import network.RetrofitHolder;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import kotlin.Unit;

public final class FireTvAppLaunchAction extends Lambda implements Function1 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object o) {
        CastImage item = (CastImage) o;
        Intrinsics.checkNotNullParameter(item, "it");

        Retrofit retrofit;
        CastApi api = null;
        Call call = null;

        retrofit = RetrofitHolder.client;

        // Until RetrofitHolder.client is set, nothing is sent and the tap has no effect.
        if (retrofit != null) {
            api = retrofit.create(CastApi.class);
        }

        if (api != null) {
            // requireContext throws if the fragment has been detached by the time the item is
            // tapped.
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            SharedPreferences prefs = context.getSharedPreferences("APP", 0);
            String token = String.valueOf(prefs.getString("token", ""));
            String appId = item.getId();
            Intrinsics.checkNotNullExpressionValue(appId, "getAppId(...)");
            call = api.launchApp("0987654321", token, appId);
        }

        if (call != null) {
            call.enqueue(new api.NoOpCallback());
        }

        return Unit.INSTANCE;
    }

    public FireTvAppLaunchAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
