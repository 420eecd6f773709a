// Stand-in: Compose's geometry Rect under the name DrawCanvas calls it by (see RectBounds).
package unnamed;

public final class Bounds extends RectBounds {
    public Bounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
