package app.remote.androidtv;

import com.github.kunal52.remote.Remotemessage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The Android TV send path (the AndroidTvManager that SendKeyContinuation names): each key press runs
 * SendKeyContinuation on the IO dispatcher.
 */
public final class AndroidTvKeySender {
    private AndroidTvKeySender() {
    }

    public static void sendKeycode(Remotemessage.RemoteKeyCode keyCode) {
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SendKeyContinuation(keyCode, null)
        );
    }
}
