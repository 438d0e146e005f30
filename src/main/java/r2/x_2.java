package r2;

import androidx.compose.ui.platform.g_2;

/** The app's merged delayed actions; kind 3 casts the video the video controls now stand on (previous, wrapped), as g_2's does. */
public final class x_2 extends g_2 {

    public x_2(Object target, int kind) {
        super(target, kind);
    }
}
