// Stand-in: the paint a DrawCanvas draws with.
package unnamed;

public interface PaintHandle {
}
