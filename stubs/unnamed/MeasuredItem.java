// Stand-in: Compose's Placeable, reduced to its measured size.
package unnamed;

public class MeasuredItem {
    public int width;
    public int height;
}
