// Stand-in for the volume reader of the Open Measurement app-state manager; the int selects its kind.
package handlers;

public final class WakeHandler {

    public WakeHandler(int kind) {
    }
}
