/*
 * Each click starts a new coroutine on the IO dispatcher that runs OpenAppContinuation with a
 * title URL pattern; the coroutine runs in a fresh scope, so nothing ties it to the view's
 * lifecycle.
 */
package cast.remote;

import android.view.View;

import app.remote.androidtv.OpenAppContinuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NetflixClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new OpenAppContinuation("https://www.netflix.com/title.*", null)
        );
    }
}
