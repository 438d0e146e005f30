package task;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Callable;

import command.KeypressCommand;
import keys.KeyCode;

/**
 * Sends one ECP request to the TV; run it off the main thread. Its result tells whether the TV took it (HTTP 200);
 * an unreachable TV gives false, so a key press never fails the caller's stream.
 */
public final class KeypressTask implements Callable<Boolean> {
    public final Context context;
    public final KeypressCommand command;
    public final KeyCode keyCode;

    public KeypressTask(Context context, KeypressCommand command, KeyCode keyCode) {
        this.context = context;
        this.command = command;
        this.keyCode = keyCode;
    }

    @Override
    public Boolean call() {
        try {
            int code = command.send().getResponseCode();
            Log.d("KeypressTask", keyCode + ": " + code);
            return code == 200;
        } catch (IOException e) {
            Log.w("KeypressTask", keyCode + " not sent", e);
            return false;
        }
    }
}
