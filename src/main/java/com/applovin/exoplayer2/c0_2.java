package com.applovin.exoplayer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged lambdas of this shape; kind 7: the Roku remote's rating dialog send listener, which adds nothing to the dialog's own action.
 */
public final class c0_2 implements Function0<Unit> {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
