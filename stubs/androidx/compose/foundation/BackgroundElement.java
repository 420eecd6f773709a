// Stand-in: Compose's BackgroundElement (Modifier.background): a colour, or a brush, with a shape.
// ComposeHostView paints the colour; a brush or a shape is not drawn.
package androidx.compose.foundation;

import unnamed.UiModifier;
import unnamed.ax0;
import unnamed.jp0;

public final class BackgroundElement extends UiModifier {
    public final long color;
    public final jp0 brush;
    public final ax0 shape;

    public BackgroundElement(long color, jp0 brush, ax0 shape, int variant) {
        this.color = color;
        this.brush = brush;
        this.shape = shape;
    }
}
