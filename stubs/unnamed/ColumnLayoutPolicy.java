// Stand-in: Compose's ColumnMeasurePolicy under the name PeerRadar calls it by (see LayoutPolicy).
package unnamed;

public interface ColumnLayoutPolicy {
}
