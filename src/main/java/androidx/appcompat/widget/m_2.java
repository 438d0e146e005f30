package androidx.appcompat.widget;

import android.app.UiModeManager;

import sdkstate.SdkState;

/**
 * The app's R8-merged static utilities (not androidx).
 */
public final class m_2 {

    /**
     * Set when the measurement SDK activates (SdkInitRunnable).
     */
    public static UiModeManager j;

    public static final SdkState q_3 = new SdkState();
}
