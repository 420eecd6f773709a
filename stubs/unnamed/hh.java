// Stand-in: a holder of several library members; a = Compose's columnMeasurePolicy (see ColumnMeasure).
package unnamed;

public final class hh {
    private hh() {
    }

    public static jh a(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnMeasure.policy(arrangement, alignment, composer, changed);
    }
}
