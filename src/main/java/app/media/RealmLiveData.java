package app.media;

import androidx.lifecycle.MutableLiveData;

import io.realm.RealmModel;
import io.realm.log.RealmLog;
import io.realm.RealmResults;

/**
 * Live data holding realm results; a change listener is attached while the data is active.
 *
 * @param <T> type of the realm objects in the results.
 */
public final class RealmLiveData<T extends RealmModel> extends MutableLiveData<RealmResults<T>> {
    /**
     * Attaching and detaching both use this same results object and listener, so they act on one
     * registration.
     */
    public final RealmResults<T> results;
    public final LiveDataChangeListener listener;

    public RealmLiveData(RealmResults<T> results) {
        this.results = results;
        listener = new LiveDataChangeListener(this);
    }

    // Attaches the listener and publishes the current results.
    @Override
    public final void onActive() {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // The listener is registered before the current results are pushed, so changes after the
        // initial push still reach the owner.
        results.addChangeListener(listener);
        listener.onChange(results);
    }

    // Detaches the listener.
    @Override
    public final void onInactive() {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        io.realm.Realm realm = results.getRealm();
        // A closed realm only logs a warning, and removal is still attempted.
        if (realm.isClosed()) {
            RealmLog.warn("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.",
                    realm.getPath());
        }
        results.removeChangeListener(listener);
    }


}
