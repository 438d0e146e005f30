package android.support.v4.media;

/**
 * The app's R8-merged enum-name lookups (not the support library); an instance is a Consumer that ignores what it
 * gets (the Roku key results nobody reads).
 */
public final class a_2 implements io.reactivex.functions.Consumer<Object> {

    /**
     * Name of the ad SDK's session attribute with this unboxed value (its own names are not available here).
     */
    public static String c(int attribute) {
        return "session_attribute_" + attribute;
    }

    @Override
    public void accept(Object result) {
    }
}
