// Stand-in: a holder of several library members: ComposeUiNode.Companion's constructor and setters, DisposableEffect and
// SideEffect; requireLayoutNode and popOrNull (see NodeUtils) and addChildrenOf (the stand-in keeps no child
// layout nodes, so there are none to add).
package unnamed;

public final class NodeOps {
    public static final NodeFactory factory = ej.b;
    public static final Scanners setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final Scanners setLocals = NodeProperty.LOCALS;
    public static final Scanners setKeyHash = NodeProperty.KEY_HASH;
    public static final Scanners setModifier = NodeProperty.MODIFIER;

    private NodeOps() {
    }

    public static void disposableEffect(Object key, Object effect, Composer composer) {
        ((UiComposerImpl) composer).disposableEffect(key, effect);
    }

    public static void sideEffect(Object action, Composer composer) {
        ((UiComposerImpl) composer).sideEffect(action);
    }

    public static LayoutNodeRef requireLayoutNode(Object node) {
        return NodeUtils.requireLayoutNode(node);
    }

    public static NodeBase popOrNull(NodeVector vector) {
        return NodeUtils.pop(vector);
    }

    public static void addChildrenOf(NodeVector vector, NodeBase node) {
    }
}
