package com.applovin.exoplayer2;

import io.reactivex.functions.Consumer;

/** The app's merged Rx consumers (not AppLovin); kind 4 takes the Roku's answer to a key press and keeps nothing. */
public final class i0_2 implements Consumer<Object> {
    public final int kind;

    public i0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
    }
}
