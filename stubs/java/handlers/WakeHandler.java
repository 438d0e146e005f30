// Stand-in for the volume reader of the Open Measurement app-state manager; the int is an R8 kind selector.
package handlers;

public final class WakeHandler {

    public WakeHandler(int kind) {
    }
}
