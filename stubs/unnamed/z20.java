// Stand-in: R8-merged holder; p = Compose's Modifier.alpha, which the stand-in does not draw.
package unnamed;

public final class z20 {
    private z20() {
    }

    public static UiModifier p(UiModifier modifier, float alpha) {
        return modifier;
    }
}
