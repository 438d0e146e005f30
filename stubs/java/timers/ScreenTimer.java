// Stand-in for the observer factory of the Open Measurement app-state manager; the int is an R8 kind selector.
package timers;

public final class ScreenTimer {

    public ScreenTimer(int kind) {
    }
}
