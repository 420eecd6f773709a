/*
 * Wraps a packed long, with static helpers that work directly on raw longs so arithmetic needs no
 * wrapper object. plus and minus treat each half as an independent 32-bit int, so overflow in one
 * half never carries into the other.
 */
package unnamed;

/**
 * Two ints packed into a long: the first in the high 32 bits, the second in the low 32 bits.
 */
public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final long minus(long first, long second) {
        // Each half wraps on its own. The low result is masked so a negative difference does not
        // sign-extend into the high half. E.g. (0,1) minus (0,2) gives high 0 and low 0xFFFFFFFF,
        // which reads back as (0,-1).
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) - (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    public static final long plus(long first, long second) {
        return (long) ((int) (first >> 32) + (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) + (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedIntPair) && this.packed == ((PackedIntPair) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("(");
        long packed = this.packed;
        // Prints as "(high, low)", with each half read back as a signed int.
        return CommonUtils.appendAndBuild(builder.append((int) (packed >> 32)).append(", "), (int) (packed & 0xffffffffL), ')');
    }
}
