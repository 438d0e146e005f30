// Stand-in for the Open Measurement settings observer that reports the device volume to its listener (not registered here).
package screen;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import source.ChangeSource;

public final class ScreenStateSource extends ContentObserver {

    public ScreenStateSource(Handler handler, Context context, ChangeSource source, ScreenStateListener listener) {
        super(handler);
    }
}
