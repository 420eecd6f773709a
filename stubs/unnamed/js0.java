// Stand-in: Compose's RowMeasurePolicy under its obfuscated name (see LayoutPolicy).
package unnamed;

public interface js0 {
}
