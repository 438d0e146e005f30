// Small replacement for the Realm runtime: told when a transaction has changed the store.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
