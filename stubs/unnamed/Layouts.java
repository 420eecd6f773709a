// Stand-in: an R8-merged holder; columnPolicy = Compose's columnMeasurePolicy(verticalArrangement,
// horizontalAlignment), as NearbyUi calls it.
package unnamed;

public final class Layouts {
    private Layouts() {
    }

    public static LayoutPolicy columnPolicy(Object arrangement, Object alignment, jj composer, int changed) {
        return ColumnMeasure.policy(arrangement, alignment, composer, changed);
    }
}
