// Stand-in: Compose's Alignment (two-dimensional, for a box) (see LayoutAlignment).
package unnamed;

public interface BoxAlignment {
}
