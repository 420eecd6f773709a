// Stand-in: Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment).
package unnamed;

public final class ColumnMeasure {
    private ColumnMeasure() {
    }

    /**
     * Ignores composer and changed, unlike Compose, which remembers a real measuring policy.
     */
    public static LayoutPolicy policy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new LayoutPolicy("column", arrangement, alignment);
    }
}
