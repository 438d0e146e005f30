package display;

import android.view.WindowManager;

/**
 * The display as it was when the measurement SDK activated.
 */
public final class DisplayInfo {

    public static float density;

    public static WindowManager windowManager;
}
