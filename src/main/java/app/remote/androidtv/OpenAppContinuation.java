/*
 * Coroutine body that asks the shared Android TV remote connection to open an app by its link. The
 * link is captured at construction. create copies the link into a fresh instance, and invoke runs
 * that instance, so one link can be launched again and again. The body never returns
 * COROUTINE_SUSPENDED and finishes in a single step.
 */
package app.remote.androidtv;

import com.github.kunal52.AndroidRemoteTv;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.androidTv.AndroidTvManager$openApp$1", f = "AndroidTvManager.kt", l = {}, m = "invokeSuspend")
public final class OpenAppContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $appLink;

    public OpenAppContinuation(String str, Continuation<? super OpenAppContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$appLink = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAppContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenAppContinuation(this.$appLink, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before doing any work.
        kotlin.ResultKt.throwOnFailure(obj);
        AndroidRemoteTv androidRemoteTv = RemoteHolder.remote;
        // With no remote stored, the send is skipped and the coroutine still returns Unit; unlike
        // the key sender, exceptions from the send are not caught here.
        if (androidRemoteTv != null) {
            androidRemoteTv.sendAppLinkCommand(this.$appLink);
        }
        return Unit.INSTANCE;
    }
}
