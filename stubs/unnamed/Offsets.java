// Stand-in: Compose's Offset accessors: x in the high 32 bits of the packed long, y in the low, as floats.
package unnamed;

public final class Offsets {
    private Offsets() {
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
