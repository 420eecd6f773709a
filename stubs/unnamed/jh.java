// Stand-in: Compose's ColumnMeasurePolicy under its obfuscated name (see LayoutPolicy).
package unnamed;

public interface jh {
}
