package android.support.v4.media.session;

import com.jaku.core.KeypressKeyValues;

/**
 * The app's enum-name lookups (not the support library).
 */
public final class c_2 {

    /**
     * Name of the ad SDK's session event with this unboxed value (its own names are not available here).
     */
    public static String b(int event) {
        return "session_event_" + event;
    }

    /**
     * The Roku ECP key name of the app's key number: 1 Home, 2 Rev, ... 20 PowerOff (jaku's order).
     */
    public static String c(int key) {
        return KeypressKeyValues.values()[key - 1].getValue();
    }
}
