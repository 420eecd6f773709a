// Stand-in: Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment), also as BleCards.kt calls it
// (rowPolicy).
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    /**
     * The composer and changed arguments go unused, so each call makes a new policy, unlike
     * Compose, which caches or remembers it.
     */
    public static LayoutPolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new LayoutPolicy("row", arrangement, alignment);
    }

    public static LayoutPolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
