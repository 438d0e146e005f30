package sdkstate;

public final class SdkState {

    public boolean activated;
}
