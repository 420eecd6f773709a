// Stand-in: Compose's OnRemeasuredModifierKt under the name the files call it by: e = Modifier.onSizeChanged. Nothing
// is measured, so the callback is not called.
package androidx.compose.ui.layout;

import kotlin.jvm.functions.Function1;
import unnamed.UiModifier;

public final class a {
    private a() {
    }

    public static UiModifier e(UiModifier modifier, Function1<Object, Object> onSizeChanged) {
        return modifier;
    }
}
