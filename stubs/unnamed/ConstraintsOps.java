// Stand-in: Compose's Constraints, reduced to a maximum size in px: the width in the high 32 bits and the
// height in the low 32, Integer.MAX_VALUE for an unbounded side.
package unnamed;

public final class ConstraintsOps {
    private ConstraintsOps() {
    }

    public static long maxSize(int width, int height) {
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }

    public static int getMaxWidth(long constraints) {
        return (int) (constraints >> 32);
    }

    public static int getMaxHeight(long constraints) {
        return (int) constraints;
    }

    public static boolean hasBoundedWidth(long constraints) {
        return getMaxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return getMaxHeight(constraints) != Integer.MAX_VALUE;
    }
}
