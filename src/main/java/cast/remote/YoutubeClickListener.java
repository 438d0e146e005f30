/*
 * Each click launches a coroutine in a fresh IO-dispatcher scope that runs OpenAppContinuation
 * with a site URL, so the work it does stays off the main thread.
 */
package cast.remote;

import android.view.View;

import app.remote.androidtv.OpenAppContinuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class YoutubeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new OpenAppContinuation("https://www.youtube.com", null)
        );
    }
}
