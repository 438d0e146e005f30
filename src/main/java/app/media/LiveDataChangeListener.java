package app.media;

import io.realm.c0_2;
import io.realm.m0_2;

public final class LiveDataChangeListener implements c0_2 {
    public final RealmLiveData owner;

    public LiveDataChangeListener(RealmLiveData owner) {
        this.owner = owner;
    }

    /**
     * Casts the changed object to results and hands it to the owner.
     */
    @Override
    public final void a(Object o) {
        m0_2 results = (m0_2) o;
        owner.setValue(results);
    }
}
