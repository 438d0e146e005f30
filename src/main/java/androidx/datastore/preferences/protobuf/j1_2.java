package androidx.datastore.preferences.protobuf;

/**
 * The app's R8-merged statics (not datastore).
 */
public final class j1_2 {

    /**
     * The current output-device status as an unboxed enum: 1 no output device, 2 otherwise.
     */
    public static int f = 2;
}
