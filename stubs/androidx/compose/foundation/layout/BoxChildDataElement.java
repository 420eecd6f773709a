// Stand-in: Compose's BoxChildDataElement (BoxScope.align): where the child sits in its box.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class BoxChildDataElement extends UiModifier {
    public final Object alignment;

    public BoxChildDataElement(Object alignment) {
        this.alignment = alignment;
    }
}
