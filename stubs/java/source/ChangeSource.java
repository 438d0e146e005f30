// Stand-in for the source selector of the Open Measurement settings observer; the int selects its kind.
package source;

public final class ChangeSource {

    public ChangeSource(int kind) {
    }
}
