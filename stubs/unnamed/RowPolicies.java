// Stand-in: Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment).
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static LayoutPolicy rowMeasurePolicy(Object arrangement, Object alignment, jj composer, int changed) {
        return new LayoutPolicy("row", arrangement, alignment);
    }
}
