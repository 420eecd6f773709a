// Stand-in: a holder of several library members; a = Compose's rowMeasurePolicy (see RowPolicies).
package unnamed;

public final class is0 {
    private is0() {
    }

    public static js0 a(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
