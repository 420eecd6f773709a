// Stand-in: ComposeUiNode.Companion (node constructor and setters) under the name BleCards.kt calls it by,
// both as functions and as properties.
package unnamed;

public final class UiNodeOps {
    public static final NodeFactory nodeFactory = ej.b;
    public static final NodeSetter setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final NodeSetter setLocals = NodeProperty.LOCALS;
    public static final NodeSetter setKeyHash = NodeProperty.KEY_HASH;
    public static final NodeSetter setModifier = NodeProperty.MODIFIER;

    private UiNodeOps() {
    }

    public static NodeFactory factory() {
        return nodeFactory;
    }

    public static NodeSetter measurePolicySetter() {
        return setMeasurePolicy;
    }

    public static NodeSetter localsSetter() {
        return setLocals;
    }

    public static NodeSetter keyHashSetter() {
        return setKeyHash;
    }

    public static NodeSetter modifierSetter() {
        return setModifier;
    }
}
