// Stand-in: Compose's RowScopeInstance under the name the files call it by (a); a(weight) = Modifier.weight (see WeightKt).
package unnamed;

public final class ks0 {
    public static final ks0 a = new ks0();

    private ks0() {
    }

    public static UiModifier a(float weight) {
        return WeightKt.weight(weight);
    }
}
