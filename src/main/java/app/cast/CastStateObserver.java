/*
 * Keeps the cast menu icon in step with a Boolean state: each change swaps
 * CastManager.castMenuItem between the cast-on and cast-off drawables.
 */
package app.cast;

import androidx.lifecycle.Observer;

import com.ixsavo.control.smart.toshibatv.R;

public final class CastStateObserver implements Observer {
    public final CastManager controller;

    public CastStateObserver(CastManager castManager) {
        this.controller = castManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value throws when unboxed; true picks ic_cast and false picks ic_cast_off, and
        // castMenuItem must already be set or setIcon throws.
        Boolean bool = (Boolean) obj;
        CastManager castManager = this.controller;
        castManager.getClass();
        castManager.castMenuItem.setIcon(bool.booleanValue() ? R.drawable.ic_cast : R.drawable.ic_cast_off);
    }
}
