package display;

import android.app.UiModeManager;
import android.view.WindowManager;

/**
 * The display as it was when the measurement SDK activated.
 */
public final class DisplayInfo {

    public static float density;

    public static WindowManager windowManager;

    /** Tells whether the output is a TV, a car, a watch ...; read for each view's output-device status. */
    public static UiModeManager uiModeManager;

    /** The current output-device status as an unboxed enum: 1 no output device, 2 otherwise. */
    public static int outputDeviceStatus = 2;
}
