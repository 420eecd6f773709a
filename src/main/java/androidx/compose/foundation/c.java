/*
 * Builds the modifier that shows an indication for an interaction source. A null indication leaves
 * the modifier unchanged, a g10 gets an IndicationModifierElement, and any other kind goes through
 * j4.q with a ul.
 */
package androidx.compose.foundation;

import unnamed.c10;
import unnamed.c11;
import unnamed.g10;
import unnamed.j4;
import unnamed.md0;
import unnamed.UiModifier;
import unnamed.ul;
import unnamed.xj;

public abstract class c {
    public static final c11 a = new c11(xj.p);

    public static final UiModifier a(UiModifier modifier, md0 interactionSource, c10 indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof g10) {
            return modifier.d(new IndicationModifierElement(interactionSource, (g10) indication));
        }
        return j4.q(modifier, new ul(2, indication, interactionSource));
    }
}
