package app.media;

import androidx.lifecycle.MutableLiveData;

import io.realm.h0_2;
import io.realm.log.RealmLog;
import io.realm.m0_2;

/**
 * Live data holding realm results; a change listener is attached while the data is active.
 *
 * @param <T> type of the realm objects in the results.
 */
public final class RealmLiveData<T extends h0_2> extends MutableLiveData<m0_2<T>> {
    /**
     * Attaching and detaching both use this same results object and listener, so they act on one
     * registration.
     */
    public final m0_2<T> results;
    public final LiveDataChangeListener listener;

    public RealmLiveData(m0_2<T> results) {
        this.results = results;
        listener = new LiveDataChangeListener(this);
    }

    // Attaches the listener and publishes the current results.
    @Override
    public final void onActive() {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        io.realm.a_2 realm = results.c;
        realm.b();
        ((oi.a_2) realm.g.capabilities).a("Listeners cannot be used on current thread.");
        // The listener is registered before the current results are pushed, so changes after the
        // initial push still reach the owner.
        results.d.a(results, listener);
        listener.a(results);
    }

    // Detaches the listener.
    @Override
    public final void onInactive() {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        io.realm.a_2 realm = results.c;
        // A closed realm only logs a warning, and removal is still attempted.
        if (realm.isClosed()) {
            RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.",
                    realm.e.c);
        }
        results.d.f(results, listener);
    }


}
