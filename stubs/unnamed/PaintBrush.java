// Stand-in: Compose's Brush under the name BrushStyle calls it by (jp0 is the name the files use).
package unnamed;

public interface PaintBrush extends jp0 {
}
