// Stand-in: a holder of several library members; q = Modifier.composed(factory), o = kotlin.text's
// checkRadix (from Int.toString(radix)).
package unnamed;

import kotlin.text.CharsKt;

public final class j4 {
    private j4() {
    }

    public static UiModifier q(UiModifier modifier, Object factory) {
        return modifier.then(new ComposedModifier(factory));
    }

    public static int o(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
