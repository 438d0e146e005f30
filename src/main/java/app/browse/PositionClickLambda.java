/*
 * Kotlin one-argument function that ignores its argument, reports its fixed position to the
 * ImageOnlineAdapter's listener, and returns Unit.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositionClickLambda extends Lambda implements Function1 {
    public final int position;

    public final ImageOnlineAdapter adapter;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Unit, so any non-null argument of another type throws
        // ClassCastException.
        Unit it = (Unit) obj;
        adapter.listener.onItemClick(position);
        return Unit.INSTANCE;
    }

    public PositionClickLambda(ImageOnlineAdapter imageOnlineAdapter, int i) {
        // An arity of 1 matches the Function1 contract.
        super(1);

        adapter = imageOnlineAdapter;
        position = i;
    }
}
