/*
 * Coroutine body that sends one key press to the shared Android TV remote connection. The key code
 * is captured at construction. create makes a fresh instance with the same key, so invoke can run
 * it anew each time. The body never suspends and returns Unit unless the resumed result carries a
 * failure.
 */
package app.remote.androidtv;

import com.github.kunal52.AndroidRemoteTv;
import com.github.kunal52.remote.Remotemessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.androidTv.AndroidTvManager$sendKey$1", f = "AndroidTvManager.kt", l = {}, m = "invokeSuspend")
public final class SendKeyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Remotemessage.RemoteKeyCode $keyCode;

    public SendKeyContinuation(Remotemessage.RemoteKeyCode remoteKeyCode, Continuation<? super SendKeyContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$keyCode = remoteKeyCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendKeyContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendKeyContinuation(this.$keyCode, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Any exception from sending is swallowed, so a broken connection makes the key press a
        // silent no-op instead of failing the coroutine.
        try {
            AndroidRemoteTv androidRemoteTv = RemoteHolder.remote;
            if (androidRemoteTv != null) {
                // The SHORT direction sends the key as a single press.
                androidRemoteTv.sendCommand(this.$keyCode, Remotemessage.RemoteDirection.SHORT);
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
