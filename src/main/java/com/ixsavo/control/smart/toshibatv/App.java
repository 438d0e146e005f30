package com.ixsavo.control.smart.toshibatv;

import android.app.Application;

import io.realm.Realm;

/**
 * The app's process: opens the Realm store (the browser history) before any screen uses it.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
