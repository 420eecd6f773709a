// Stand-in: Compose's Placeable.PlacementScope; the stand-in lays nothing out, so placing does nothing.
package unnamed;

public class PlacementArea {
    public static void place(PlacementArea area, MeasuredItem item, int x, int y) {
    }
}
