// Stand-in: ComposeUiNode.Companion under the name the files call it by: b the node constructor, e, d, f and c the
// measure-policy, locals, key-hash and modifier setters.
package unnamed;

public final class ej {
    public static final xj b = new xj(0);
    public static final l9 e = NodeProperty.MEASURE_POLICY;
    public static final l9 d = NodeProperty.LOCALS;
    public static final l9 f = NodeProperty.KEY_HASH;
    public static final l9 c = NodeProperty.MODIFIER;

    private ej() {
    }
}
