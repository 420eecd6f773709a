// Stand-in: ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash,
// SetModifier): each writes its value into the emitted node. The locals and the key hash are not shown, so
// those two keep nothing. A node that measures its content itself does so once it has its modifier.
package unnamed;

import kotlin.Unit;

public final class NodeProperty implements Setter, NodeSetter, KeyHashUpdater, Scanners {
    static final NodeProperty MEASURE_POLICY = new NodeProperty(0);
    static final NodeProperty LOCALS = new NodeProperty(1);
    static final NodeProperty KEY_HASH = new NodeProperty(2);
    static final NodeProperty MODIFIER = new NodeProperty(3);

    private final int property;

    private NodeProperty(int property) {
        this.property = property;
    }

    @Override
    public Object invoke(Object node, Object value) {
        EmittedNode target = (EmittedNode) node;
        if (property == 0) {
            target.policy = (LayoutPolicy) value;
            target.kind = target.policy.kind;
        } else if (property == 3) {
            target.modifier = (UiModifier) value;
            if (target.measure != null) {
                target.measure.run();
            }
        }
        return Unit.INSTANCE;
    }
}
