// Stand-in: a holder of several library members; e = Compose's maybeCachedBoxMeasurePolicy (see BoxPolicies).
package unnamed;

public final class vc {
    private vc() {
    }

    public static db0 e(Object alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }
}
