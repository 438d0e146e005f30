package com.applovin.exoplayer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged lambdas of this shape; kind 5: the Roku remote's rating dialog rate listener, which adds nothing to the dialog's own action.
 */
public final class d0_2 implements Function0<Unit> {
    public final int kind;

    public d0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
