// Stand-in: Compose's OnRemeasuredModifierKt under its obfuscated name: e = Modifier.onSizeChanged. Nothing
// is measured, so the callback is not called.
package androidx.compose.ui.layout;

import unnamed.UiModifier;
import unnamed.ey;

public final class a {
    private a() {
    }

    public static UiModifier e(UiModifier modifier, ey onSizeChanged) {
        return modifier;
    }
}
