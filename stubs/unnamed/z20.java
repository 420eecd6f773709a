// Stand-in: a holder of several library members; p = Compose's Modifier.alpha, which the stand-in does not draw; n = material3's
// TextButton in the form without a default mask (the placeholder false stands for the default, enabled; see
// Buttons).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class z20 {
    private z20() {
    }

    public static UiModifier p(UiModifier modifier, float alpha) {
        return modifier;
    }

    public static void n(Function0<Object> onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, pi content, Composer composer, int changed) {
        Buttons.button(onClick, modifier, true, null, content, true, composer, 0);
    }
}
