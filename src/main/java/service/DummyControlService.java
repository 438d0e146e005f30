package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Started when a cast begins, so that the app's process keeps running (and serving the file) while it plays. */
public final class DummyControlService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
