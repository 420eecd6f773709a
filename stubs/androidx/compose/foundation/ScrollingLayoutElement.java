// Stand-in: Compose's ScrollingLayoutElement (verticalScroll, horizontalScroll): ComposeHostView puts the
// node's view in a scroll view of that direction.
package androidx.compose.foundation;

import unnamed.UiModifier;
import unnamed.hu0;

public final class ScrollingLayoutElement extends UiModifier {
    public final hu0 state;
    public final boolean vertical;

    public ScrollingLayoutElement(hu0 state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }
}
