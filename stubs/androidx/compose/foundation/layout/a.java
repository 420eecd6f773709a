// Stand-in: Compose's BoxScopeInstance under the name the files call it by; a(modifier, alignment) = Modifier.align.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class a {
    public static final a a = new a();

    private a() {
    }

    public UiModifier a(UiModifier modifier, Object alignment) {
        return modifier.then(new BoxChildDataElement(alignment));
    }
}
