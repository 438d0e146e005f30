// Stand-in for the observer factory of the Open Measurement app-state manager; the int selects its kind.
package timers;

public final class ScreenTimer {

    public ScreenTimer(int kind) {
    }
}
