// Stand-in: a layout's MeasurePolicy, reduced to a plain value: which layout (column, row, box) with its
// arrangement and alignment (LayoutAlignment values). ComposeHostView lays the node out with it.
package unnamed;

import java.util.List;

public final class LayoutPolicy implements s6, js0, db0, jh, ColumnLayoutPolicy, MeasurePolicy, JsState, BoxPolicy, ProvidedValues,
        DeviceEntry {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public LayoutPolicy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    /** A box that measures its content itself (BoxWithConstraints) takes its policy here, to align its children. */
    @Override
    public eb0 g(w11 scope, List measurables, long constraints) {
        ((SubcomposeState.MeasureScope) scope).getComposer().currentNode().policy = this;
        return null;
    }
}
