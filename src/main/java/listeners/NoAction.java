package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A rating dialog's rate or send listener where the dialog's own action (the store page, the mail) is all there is to
 * do.
 */
public final class NoAction implements Function0<Unit> {

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
