// Stand-in: Compose's FillElement (fillMaxWidth, fillMaxHeight, fillMaxSize): the node's view matches its
// parent in that direction (the fraction is not honoured).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class FillElement extends UiModifier {
    public final boolean width;
    public final boolean height;

    public FillElement(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
