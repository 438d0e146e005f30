package com.applovin.exoplayer2;

import io.reactivex.functions.Consumer;

/**
 * The app's merged lambdas of this shape; kinds 3 (audio play/pause) and 4 (Roku remote keys): the consumer of a
 * Roku keypress result, which is not used.
 */
public final class b0_2 implements Consumer<Object> {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
    }
}
