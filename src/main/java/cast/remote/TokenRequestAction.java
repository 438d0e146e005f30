package cast.remote;

import android.content.Context;
import android.content.SharedPreferences;

import api.AppItem;
import api.CastApi;
import apiclient.RetrofitHolder;
import qo.c0_2;

/**
 * Asks CastApi to launch the tapped item's app, sending the token stored in the APP preferences.
 */
public final class TokenRequestAction extends rj.j_2 implements qj.l_2 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object o) {
        AppItem item = (AppItem) o;
        rj.i_2.f(item, "it");

        c0_2 retrofit;
        CastApi api = null;
        qo.b_2 call = null;

        retrofit = RetrofitHolder.retrofit;

        // Until RetrofitHolder.retrofit is set, nothing is sent and the tap has no effect.
        if (retrofit != null) {
            api = retrofit.b(CastApi.class);
        }

        if (api != null) {
            Context context = this.fragment.requireContext();
            rj.i_2.e(context, "requireContext(...)");
            SharedPreferences prefs = context.getSharedPreferences("APP", 0);
            // A missing token becomes an empty string and is still sent.
            String token = String.valueOf(prefs.getString("token", ""));
            String appId = item.getAppId();
            rj.i_2.e(appId, "getAppId(...)");
            call = api.launchApp("0987654321", token, appId);
        }

        if (call != null) {
            call.x(new bk.k_2());
        }

        return ej.k_2.a;
    }

    public TokenRequestAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
