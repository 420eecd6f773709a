// Stand-in: a layout's MeasurePolicy, reduced to a plain value: which layout (column, row, box) with its
// arrangement and alignment (LayoutAlignment values). ComposeHostView lays the node out with it.
package unnamed;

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
}
