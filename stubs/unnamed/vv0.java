// Stand-in: a holder of several library members; a = Compose's Modifier.semantics(mergeDescendants, properties); the stand-in
// keeps no semantics.
package unnamed;

public final class vv0 {
    private vv0() {
    }

    public static UiModifier a(UiModifier modifier, boolean mergeDescendants, Object properties) {
        return modifier;
    }
}
