package h;

import android.content.Context;

import app.cast.CastManager;
import model.MediaItem;

/** The app's merged delayed actions; kind 3 casts the given item without opening a screen (the rotated photo). */
public final class r_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;

    public r_2(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                CastManager.getInstance().castMedia((Context) target, (MediaItem) item);
                break;
        }
    }
}
