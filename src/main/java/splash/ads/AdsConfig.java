/*
 * Holds the ad switches as static fields. They start false and stay false until
 * AdsConfigUpdateListener writes them. getFlag reads a named boolean from the FirebaseRemoteConfig
 * singleton.
 */
package splash.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The ad switches taken from remote config.
 */
public class AdsConfig {
    public static boolean adsSplash;
    public static boolean btnNextLanguage;
    public static boolean nativeLanguage;
    public static boolean nativeIntro1;
    public static boolean nativeIntro2;
    public static boolean nativeIntro3;
    public static boolean isInterIntro;
    public static boolean isInterLanguage;

    /**
     * A key with no value gives the library's static default of false.
     */
    public static boolean getFlag(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }
}
