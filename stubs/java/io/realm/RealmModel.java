// Small replacement for the Realm runtime: marks a class whose objects Realm stores.
package io.realm;

public interface RealmModel {
}
