// Small replacement for the Realm runtime: a base class for stored objects that can delete themselves.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Removes this object from the store; inside a write transaction only. */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
