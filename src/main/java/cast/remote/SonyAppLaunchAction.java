/*
 * Click action for a SonyApp item. It builds a JSON-RPC setActiveApp request carrying the app's
 * uri and posts it to the TV at the current device's address through IrccClient, enqueuing it with
 * a RequestCallback.
 */
package cast.remote;

import app.cast.CastManager;
import callbacks.RequestCallback;
import kotlin.Unit;
import ircc.IrccClient;
import images.SonyApp;
import retrofit2.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SonyAppLaunchAction extends Lambda implements Function1 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object mediaItem) {
        SonyApp item = (SonyApp) mediaItem;
        Intrinsics.checkNotNullParameter(item, "it");

        // The uri is inserted as is; every other field of the request is fixed.
        String json = "{\"method\":\"setActiveApp\",\"id\":601,\"params\":[{\"uri\":\"" + item.getUri() + "\"}],\"version\":\"1.0\"}";

        // OkHttp's RequestBody.create with a MediaType sends the string as the body under that
        // content type, encoded as UTF-8 when the type names no charset.
        MediaType contentType = MediaType.get("application/json");
        RequestBody body = RequestBody.create(json, contentType);

        String ipAddress = CastManager.getInstance().device.getIpAddress();

        // Goes to the TV's appControl service as JSON, with fragment.authKey and no SOAP action. If
        // no call is returned, nothing is sent.
        Call call = IrccClient.create(ipAddress).service.sendCommand(body, "application/json", null,
                fragment.authKey, "1234");

        if (call != null) {
            RequestCallback callback = new RequestCallback();
            call.enqueue(callback);
        }


        return Unit.INSTANCE;
    }

    public SonyAppLaunchAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
