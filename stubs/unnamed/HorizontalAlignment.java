// Stand-in: Compose's Alignment.Horizontal (see LayoutAlignment).
package unnamed;

public interface HorizontalAlignment {
}
