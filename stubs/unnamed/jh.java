// Stand-in: Compose's ColumnMeasurePolicy under the name the files call it by (see LayoutPolicy).
package unnamed;

public interface jh {
}
