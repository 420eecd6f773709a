// Stand-in: Compose's Brush under the name BrushStyle calls it by (jp0 is its obfuscated name).
package unnamed;

public interface PaintBrush extends jp0 {
}
