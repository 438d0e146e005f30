package com.applovin.exoplayer2;

import io.reactivex.functions.Consumer;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.GalleryItem;

/**
 * The app's merged lambdas of this shape. Kind 3: the consumer of a Roku keypress result, not used. Kind 5: the
 * Samsung remote's rating dialog rate listener, which adds nothing to the dialog's own action. Kind 6: the
 * transaction that deletes the whole browser history.
 */
public final class h0_2 implements Consumer<Object>, Function0<Unit>, Realm.Transaction {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        realm.where(GalleryItem.class).findAll().deleteAllFromRealm();
    }
}
