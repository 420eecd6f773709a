// Stand-in: Compose's ScrollSemanticsElement (semantics are not modelled).
package androidx.compose.foundation;

import unnamed.UiModifier;
import unnamed.hu0;

public final class ScrollSemanticsElement extends UiModifier {
    public ScrollSemanticsElement(hu0 state, boolean vertical) {
    }
}
