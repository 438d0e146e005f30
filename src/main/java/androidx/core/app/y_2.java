package androidx.core.app;

import android.os.VibrationEffect;

/**
 * The remotes' key-press vibration (API 26 and up): one 150 ms pulse at the default strength, as long as the
 * older devices' plain vibrate(150).
 */
public final class y_2 {

    public static VibrationEffect b() {
        return VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
