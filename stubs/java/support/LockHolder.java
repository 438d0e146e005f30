// Stand-in for an Open Measurement lock holder (unused); the int selects its kind.
package support;

public final class LockHolder {

    public LockHolder(int kind) {
    }
}
