// Stand-in: Compose's FocusableElement (Modifier.focusable; focus is not modelled).
package androidx.compose.foundation;

import unnamed.UiModifier;
import unnamed.md0;

public final class FocusableElement extends UiModifier {
    public FocusableElement(md0 interactionSource) {
    }
}
