// Stand-in: Compose's Painter; the stand-in draws icons as a plain shape.
package unnamed;

public interface PainterRef {
}
