// Stand-in: Compose's Box(modifier) without content (a box leaf) and its measure policy.
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static LayoutPolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }

    public static void box(UiModifier modifier, Composer composer, int changed) {
        ((UiComposerImpl) composer).emit("box", modifier);
    }
}
