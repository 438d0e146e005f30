/*
 * Listens for remote config updates. On each update it re-reads all eight switch keys through
 * AdManager.getConfigValue and stores them.
 */
package splash.ads;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Copies remote config values into AdManager's static fields on each update. On error, the fields
 * keep their previous values.
 */
public final class AdsConfigUpdateListener implements ConfigUpdateListener {

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        // These fields are declared in AdsConfig. Naming them through AdManager writes the same
        // static fields that every reader of AdsConfig sees.
        AdManager.adsSplash = AdManager.getConfigValue("ads_splash");
        AdManager.btnNextLanguage = AdManager.getConfigValue("btn_next_language");
        AdManager.nativeLanguage = AdManager.getConfigValue("native_language");
        AdManager.nativeIntro1 = AdManager.getConfigValue("native_intro_1");
        AdManager.nativeIntro2 = AdManager.getConfigValue("native_intro_2");
        AdManager.nativeIntro3 = AdManager.getConfigValue("native_intro_3");
        AdManager.isInterIntro = AdManager.getConfigValue("is_inter_intro");
        AdManager.isInterLanguage = AdManager.getConfigValue("is_inter_language");
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {

    }
}
