// Stand-in: Compose's PaddingElement (Modifier.padding), in dp: the node's view gets that padding.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class PaddingElement extends UiModifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
