package api;

/**
 * Roku ECP key names for ApiClientFactory.sendKey; LIT_ prefixes one typed character ("Lit_a").
 */
public final class KeyPrefixes {
    public static final String BACK = "Back";
    public static final String VOLUME_UP = "VolumeUp";
    public static final String VOLUME_DOWN = "VolumeDown";
    public static final String LIT_ = "Lit_";

    private KeyPrefixes() {
    }
}
