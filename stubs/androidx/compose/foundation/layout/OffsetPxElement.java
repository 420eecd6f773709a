// Stand-in: Compose's OffsetPxElement (Modifier.offset with a lambda): the lambda gives the offset in px as
// an IntOffset (x high, y low), by which the view is moved.
package androidx.compose.foundation.layout;

import unnamed.Consumer;
import unnamed.UiModifier;

public final class OffsetPxElement extends UiModifier {
    public final Consumer offset;

    public OffsetPxElement(Consumer offset) {
        this.offset = offset;
    }
}
