package android.support.v4.media;

/**
 * The app's enum-name lookups (not the support library).
 */
public final class a_2 {

    /**
     * Name of the ad SDK's session attribute with this unboxed value (its own names are not available here).
     */
    public static String c(int attribute) {
        return "session_attribute_" + attribute;
    }
}
