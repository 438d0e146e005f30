package cast.remote;

import app.cast.CastManager;
import callbacks.RequestCallback;
import ej.k_2;
import ircc.IrccClient;
import media.MediaItem;
import pk.a0_2;
import pk.t_2;
import pk.z_2;

public final class SonyIrcCommandAction extends rj.j_2 implements qj.l_2 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object mediaItem) {
        MediaItem item = (MediaItem) mediaItem;
        rj.i_2.f(item, "it");

        // A setActiveApp body carrying the item's URI, with request id 601.
        String json = "{\"method\":\"setActiveApp\",\"id\":601,\"params\":[{\"uri\":\"" + item.getUri() + "\"}],\"version\":\"1.0\"}";

        t_2 contentType = t_2.a_2.b("application/xml");
        z_2 body = a0_2.a_2.a(json, contentType);

        String ipAddress = CastManager.getInstance().device.getIpAddress();

        // Goes through the IRCC client with the SOAP action header and fragment.authKey. If no
        // call is returned, nothing is sent.
        qo.b_2 call = IrccClient.create(ipAddress).service.sendCommand(body, "application/xml", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"",
                fragment.authKey, "1234");

        if (call != null) {
            RequestCallback callback = new RequestCallback();
            call.x(callback);
        }


        return k_2.a;
    }

    public SonyIrcCommandAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
