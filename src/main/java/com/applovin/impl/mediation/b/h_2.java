package com.applovin.impl.mediation.b;

import io.reactivex.functions.Consumer;

/**
 * The app's consumer of a Roku channel launch's result (RokuLaunchAction); the result is not used.
 */
public final class h_2 implements Consumer<Object> {

    @Override
    public void accept(Object result) {
    }
}
