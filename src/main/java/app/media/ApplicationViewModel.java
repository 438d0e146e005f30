/*
 * An empty view model bound to the Application, with no state of its own.
 */
package app.media;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }
}
