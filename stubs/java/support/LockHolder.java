// Stand-in for an Open Measurement lock holder (unused); the int is an R8 kind selector.
package support;

public final class LockHolder {

    public LockHolder(int kind) {
    }
}
