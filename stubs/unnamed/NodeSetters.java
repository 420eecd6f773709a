// Stand-in: ComposeUiNode.Companion (node constructor and setters) under the name PeerRadar calls it by.
package unnamed;

public final class NodeSetters {
    public static final NodeConstructor constructor = ej.b;
    public static final NodeSetter setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeProperty.LOCALS;
    public static final NodeSetter setCompositeKeyHash = NodeProperty.KEY_HASH;
    public static final NodeSetter setModifier = NodeProperty.MODIFIER;

    private NodeSetters() {
    }
}
