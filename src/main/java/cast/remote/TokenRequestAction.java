package cast.remote;

import android.content.Context;
import android.content.SharedPreferences;

import api.AppItem;
import api.CastApi;
import apiclient.RetrofitHolder;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import kotlin.Unit;

/**
 * Asks CastApi to launch the tapped item's app, sending the token stored in the APP preferences.
 */
public final class TokenRequestAction extends Lambda implements Function1 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object o) {
        AppItem item = (AppItem) o;
        Intrinsics.checkNotNullParameter(item, "it");

        Retrofit retrofit;
        CastApi api = null;
        Call call = null;

        retrofit = RetrofitHolder.retrofit;

        // Until RetrofitHolder.retrofit is set, nothing is sent and the tap has no effect.
        if (retrofit != null) {
            api = retrofit.create(CastApi.class);
        }

        if (api != null) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            SharedPreferences prefs = context.getSharedPreferences("APP", 0);
            // A missing token becomes an empty string and is still sent.
            String token = String.valueOf(prefs.getString("token", ""));
            String appId = item.getAppId();
            Intrinsics.checkNotNullExpressionValue(appId, "getAppId(...)");
            call = api.launchApp("0987654321", token, appId);
        }

        if (call != null) {
            call.enqueue(new bk.k_2());
        }

        return Unit.INSTANCE;
    }

    public TokenRequestAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
