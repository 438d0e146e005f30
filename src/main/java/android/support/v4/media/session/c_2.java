package android.support.v4.media.session;

/**
 * The app's R8-merged enum-name lookups (not the support library).
 */
public final class c_2 {

    /**
     * Name of the ad SDK's session event with this unboxed value (its own names are not available here).
     */
    public static String b(int event) {
        return "session_event_" + event;
    }
}
