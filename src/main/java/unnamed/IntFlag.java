/*
 * Immutable holder of one int, with shared instances for 1 and 0.
 */
package unnamed;

public final class IntFlag {
    public final int value;

    public static final IntFlag ONE = new IntFlag(1);
    public static final IntFlag ZERO = new IntFlag(0);

    public IntFlag(int raw) {
        value = raw;
    }
}
