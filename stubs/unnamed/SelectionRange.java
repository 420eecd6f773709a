// Stand-in: Compose's TextRange, boxed: start in the high 32 bits of packed, end in the low. EMPTY is
// TextRange.Zero; equalsPacked, describe and hashBase are the value class's outlined members.
package unnamed;

public final class SelectionRange {
    public static final long EMPTY = 0L;
    public static final int hashBase = 0;

    public final long packed;

    public SelectionRange(long packed) {
        this.packed = packed;
    }

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    public static String describe(long packed) {
        return "TextRange(" + (int) (packed >> 32) + ", " + (int) packed + ")";
    }

    @Override
    public String toString() {
        return describe(packed);
    }
}
