// Stand-in: ComposeUiNode.Companion (node constructor and setters) under the name BeaconCardScreen calls
// it by.
package unnamed;

public final class NodeUpdaters {
    private NodeUpdaters() {
    }

    public static NodeFactory factory() {
        return ej.b;
    }

    public static KeyHashUpdater measurePolicySetter() {
        return NodeProperty.MEASURE_POLICY;
    }

    public static KeyHashUpdater localMapSetter() {
        return NodeProperty.LOCALS;
    }

    public static KeyHashUpdater keyHashSetter() {
        return NodeProperty.KEY_HASH;
    }

    public static KeyHashUpdater modifierSetter() {
        return NodeProperty.MODIFIER;
    }
}
