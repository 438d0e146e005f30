package cast.remote;

import app.cast.CastManager;
import ej.k_2;
import rokucommand.KeypressCommand;
import rokukeys.KeyCode;
import rokumodel.RokuChannel;
import rokurequest.AppLaunchRequest;
import rokutask.KeypressTask;

public final class RokuLaunchAction extends rj.j_2 implements qj.l_2 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object channel) {
        RokuChannel it = (RokuChannel) channel;
        rj.i_2.f(it, "it");
        String ipAddress = CastManager.getInstance().device.getIpAddress();
        // Roku devices accept control requests over plain HTTP on port 8060.
        String url = "http://" + ipAddress + ":8060";
        AppLaunchRequest request = new AppLaunchRequest(url, it.id);

        KeypressCommand command = new KeypressCommand(request, null);

        // Sends the channel id with KeyCode.launch through KeypressTask. The outcome is not passed
        // back to the fragment.
        KeypressTask task = new KeypressTask(this.fragment.requireActivity().getApplicationContext(), command, KeyCode.launch);

        uo.b_2.a(task).d(hp.a_2.a()).b(wo.a_2.a()).c(new com.applovin.impl.mediation.b.h_2());

        return k_2.a;
    }

    public RokuLaunchAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
