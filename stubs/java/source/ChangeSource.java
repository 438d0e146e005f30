// Stand-in for the source selector of the Open Measurement settings observer; the int is an R8 kind selector.
package source;

public final class ChangeSource {

    public ChangeSource(int kind) {
    }
}
