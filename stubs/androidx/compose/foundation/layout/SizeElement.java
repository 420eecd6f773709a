// Stand-in: Compose's SizeElement (size, width, height, heightIn, defaultMinSize), in dp, NaN where
// unspecified: equal minimum and maximum fix the view's size, a minimum alone becomes its minimum size.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class SizeElement extends UiModifier {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
