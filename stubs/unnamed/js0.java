// Stand-in: Compose's RowMeasurePolicy under the name the files call it by (see LayoutPolicy).
package unnamed;

public interface js0 {
}
