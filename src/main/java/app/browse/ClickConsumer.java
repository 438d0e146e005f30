package app.browse;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The online image grid's click consumer: passes each throttled click on to the function it wraps.
 */
public final class ClickConsumer implements Consumer<Unit> {
    public final Function1<Unit, ?> function;

    public ClickConsumer(Function1<Unit, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(Unit unit) {
        function.invoke(unit);
    }
}
