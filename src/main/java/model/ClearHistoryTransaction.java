package model;

import io.realm.Realm;

/**
 * The transaction that deletes the whole browser history.
 */
public final class ClearHistoryTransaction implements Realm.Transaction {

    @Override
    public void execute(Realm realm) {
        realm.where(GalleryItem.class).findAll().deleteAllFromRealm();
    }
}
