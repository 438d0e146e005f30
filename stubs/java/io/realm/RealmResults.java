// Small replacement for the Realm runtime: the live list of all stored objects of one class, with change listeners.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Reads the store as it is now, so a commit shows at once. */
    @Override
    public E get(int index) {
        synchronized (Realm.class) {
            return clazz.cast(Realm.table(clazz).get(index));
        }
    }

    @Override
    public int size() {
        synchronized (Realm.class) {
            return Realm.table(clazz).size();
        }
    }

    public Realm getRealm() {
        return realm;
    }

    /** listener is called on the main thread after each transaction that follows. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        Realm.watch(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            Realm.unwatch(this);
        }
    }

    /** Deletes every object in these results; inside a write transaction only. */
    public boolean deleteAllFromRealm() {
        synchronized (Realm.class) {
            Realm.checkInTransaction();
            List<Object> rows = Realm.table(clazz);
            boolean deleted = !rows.isEmpty();
            rows.clear();
            return deleted;
        }
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
