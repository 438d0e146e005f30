package androidx.fragment.app;

/**
 * The app's static utility (not androidx): the value the WebSocket TV (app.socket) takes for a key,
 * by the key's unboxed constant.
 */
public final class a_2 {

    public static String a(int key) {
        switch (key) {
            case 11:
                return "KEY_YOUTUBE";
            case 12:
                return "KEY_NETFLIX";
            case 44:
                return "KEY_EXIT";
            default:
                return null;
        }
    }
}
