/*
 * Passes each Realm change to its RealmLiveData owner by setting the changed results as the
 * owner's value.
 */
package app.media;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class LiveDataChangeListener implements RealmChangeListener {
    public final RealmLiveData owner;

    public LiveDataChangeListener(RealmLiveData owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(Object o) {
        owner.setValue((RealmResults) o);
    }
}
