/*
 * Holds a View weakly, so this reference alone does not keep it from garbage collection.
 */
package viewref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference {

    public ViewRef(View ref) {
        super(ref);
    }

}
