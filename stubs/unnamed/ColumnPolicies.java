// Stand-in: Compose's columnMeasurePolicy under the name BleCards.kt and PeerRadar call it by (see ColumnMeasure).
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static LayoutPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnMeasure.policy(arrangement, alignment, composer, changed);
    }
}
