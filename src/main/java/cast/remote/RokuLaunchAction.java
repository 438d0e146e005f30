/*
 * Click action for a channel item that builds a launch request against the current device's
 * address and runs it as a KeypressTask. The task runs as a callable on RxJava's io scheduler, and
 * its result is delivered on the main thread to an IgnoreResult observer. As a result, invoke
 * returns before the request finishes.
 */
package cast.remote;

import listeners.IgnoreResult;
import app.cast.CastManager;
import kotlin.Unit;
import command.KeypressCommand;
import keys.KeyCode;
import com.jaku.model.Channel;
import com.jaku.request.LaunchAppRequest;
import task.KeypressTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RokuLaunchAction extends Lambda implements Function1 {

    public final ChannelFragment fragment;

    @Override
    public final Object invoke(Object channel) {
        Channel it = (Channel) channel;
        Intrinsics.checkNotNullParameter(it, "it");
        String ipAddress = CastManager.getInstance().device.getIpAddress();
        String url = "http://" + ipAddress + ":8060";
        LaunchAppRequest request = new LaunchAppRequest(url, it.id);

        KeypressCommand command = new KeypressCommand(request, null);

        // requireActivity throws when the fragment is detached; only the application context is
        // passed on to the task.
        KeypressTask task = new KeypressTask(this.fragment.requireActivity().getApplicationContext(), command, KeyCode.launch);

        Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IgnoreResult());

        return Unit.INSTANCE;
    }

    public RokuLaunchAction(ChannelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
