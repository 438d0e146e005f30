// Stand-in for Firebase Remote Config (not served): nothing is fetched, fetchAndActivate succeeds at once and every
// value is the default (the app sets none, so booleans are false); no real-time update ever arrives.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }
}
