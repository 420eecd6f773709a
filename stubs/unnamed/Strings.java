// Stand-in: a holder of kotlin.jvm.internal.Intrinsics helpers (areEqual, compare) and of the
// shared-card icon (Icons.Rounded.Badge, a plain value).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    private static final VectorImage card = new VectorImage("Rounded.Badge");

    public static VectorImage cardIcon() {
        return card;
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Two ints in one long: first in the high 32 bits, second in the low. */
    public static long packInts(int first, int second) {
        return (long) first << 32 | second & 0xffffffffL;
    }
}
