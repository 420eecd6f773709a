// Stand-in: R8-merged holder: ComposeUiNode.Companion's constructor and setters, DisposableEffect and
// SideEffect.
package unnamed;

public final class NodeOps {
    public static final NodeFactory factory = ej.b;
    public static final Scanners setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final Scanners setLocals = NodeProperty.LOCALS;
    public static final Scanners setKeyHash = NodeProperty.KEY_HASH;
    public static final Scanners setModifier = NodeProperty.MODIFIER;

    private NodeOps() {
    }

    public static void disposableEffect(Object key, Object effect, jj composer) {
        ((UiComposerImpl) composer).disposableEffect(key, effect);
    }

    public static void sideEffect(Object action, jj composer) {
        ((UiComposerImpl) composer).sideEffect(action);
    }
}
