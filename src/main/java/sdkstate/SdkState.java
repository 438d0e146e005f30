package sdkstate;

public final class SdkState {

    /** The measurement SDK's state: activated once SdkInitRunnable has set it up. */
    public static final SdkState instance = new SdkState();

    public boolean activated;
}
