package androidx.datastore.preferences.protobuf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings tab's rating-dialog send listener (app.remote.androidtv.ClickHandler): the dialog has already handed
 * the feedback to the mail app, nothing more is done.
 */
public final class e_2 implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
