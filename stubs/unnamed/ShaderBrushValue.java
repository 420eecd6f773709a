// Stand-in: Compose's ShaderBrush; brushes are plain values (nothing is drawn).
package unnamed;

public interface ShaderBrushValue extends PaintBrush {
}
