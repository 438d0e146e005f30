/*
 * Adapts ContentObserver to a Kotlin Function1. Each change notification passes its selfChange
 * flag to the callback, on the thread of the handler given at construction.
 */
package app.cast;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentChangeObserver extends ContentObserver {
    public final Function1<Boolean, Unit> callback;

    public ContentChangeObserver(Function1<? super Boolean, Unit> function1, Handler handler) {
        super(handler);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onChange(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
