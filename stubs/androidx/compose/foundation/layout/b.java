// Stand-in: Compose's PaddingKt under the name the files call it by: d = padding(all), e = padding(horizontal,
// vertical), f = its $default (bit 0: horizontal 0, bit 1: vertical 0), g = padding(start, top, end,
// bottom)$default (bits 0-3: that side 0); b = offset with a lambda.
package androidx.compose.foundation.layout;

import unnamed.Consumer;
import unnamed.UiModifier;
import unnamed.fk0;

public final class b {
    private b() {
    }

    public static UiModifier d(UiModifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all));
    }

    public static UiModifier e(UiModifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    public static UiModifier f(UiModifier modifier, float horizontal, float vertical, int mask) {
        return e(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static UiModifier g(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then(new PaddingElement((mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom));
    }

    public static UiModifier c(UiModifier modifier, fk0 padding) {
        return modifier.then(new PaddingElement(padding.start, padding.top, padding.end, padding.bottom));
    }

    /** Modifier.offset { ... }. */
    public static UiModifier b(UiModifier modifier, Consumer offset) {
        return modifier.then(new OffsetPxElement(offset));
    }
}
