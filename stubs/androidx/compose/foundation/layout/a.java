// Stand-in: Compose's BoxScopeInstance under its obfuscated name; a(modifier, alignment) = Modifier.align,
// which the stand-in does not apply (a box's children are not placed).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class a {
    public static final a a = new a();

    private a() {
    }

    public UiModifier a(UiModifier modifier, Object alignment) {
        return modifier;
    }
}
