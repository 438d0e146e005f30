package com.applovin.exoplayer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings tab's rating-dialog rate listener (app.remote.androidtv.ClickHandler, kind 5): the dialog has already
 * opened the store page, nothing more is done.
 */
public final class j0_2 implements Function0<Unit> {
    public final int kind;

    public j0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
