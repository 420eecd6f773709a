/*
 * Static helpers that attach background, clickable and focusable elements to a UiModifier by
 * building one element and passing it to the modifier's d. The background helpers take either a
 * brush or a solid color, with gc1.h as the default shape. The clickable helper d picks how to
 * pair an indication with a ClickableElement. e and f read a bitmask whose set bits replace
 * arguments with defaults.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import unnamed.ax0;
import unnamed.c10;
import unnamed.eg;
import unnamed.g10;
import unnamed.gc1;
import unnamed.j4;
import unnamed.jp0;
import unnamed.md0;
import unnamed.nc0;
import unnamed.UiModifier;
import unnamed.u60;
import unnamed.yr0;

public abstract class a {
    public static UiModifier a(UiModifier modifier, jp0 brush) {
        u60 shape = gc1.h;
        // With a brush the color slot is 0L; b does the reverse and passes a null brush.
        return modifier.d(new BackgroundElement(0L, brush, shape, 1));
    }

    public static final UiModifier b(UiModifier modifier, long color, ax0 shape) {
        return modifier.d(new BackgroundElement(color, null, shape, 2));
    }

    public static UiModifier c(long color, UiModifier modifier) {
        return b(modifier, color, gc1.h);
    }

    public static final UiModifier d(UiModifier modifier, final md0 interactionSource, c10 indication, final boolean enabled, final String label, yr0 role, Function0<Object> onClick) {
        UiModifier element;
        // A g10 indication goes straight into ClickableElement. Any other non-null indication is
        // drawn by a separate element from c.a, placed before a ClickableElement that has no
        // indication.
        if (indication instanceof g10) {
            element = new ClickableElement(interactionSource, (g10) indication, enabled, label, role, onClick);
        } else if (indication == null) {
            element = new ClickableElement(interactionSource, null, enabled, label, role, onClick);
        } else {
            nc0 companion = nc0.a;
            if (interactionSource != null) {
                element = c.a(companion, interactionSource, indication).d(new ClickableElement(interactionSource, null, enabled, label, role, onClick));
            } else {
                // Without an interaction source, b supplies one remembered across compositions, so
                // the indication and the click handling share it.
                element = j4.q(companion, new b(indication, enabled, label, role, onClick));
            }
        }
        return modifier.d(element);
    }

    public static UiModifier e(UiModifier modifier, md0 interactionSource, c10 indication, boolean enabled, yr0 role, Function0<Object> onClick, int mask) {
        // Bit 16 resets role to null; label is always passed as null here.
        if ((mask & 16) != 0) {
            role = null;
        }
        return d(modifier, interactionSource, indication, enabled, null, role, onClick);
    }

    public static UiModifier f(UiModifier modifier, boolean enabled, String label, Function0<Object> onClick, int mask) {
        // Bit 1 forces enabled to true and bit 2 clears label, so mask 3 gives enabled true and a
        // null label whatever was passed in.
        boolean enabledOrDefault = (mask & 1) != 0 ? true : enabled;
        if ((mask & 2) != 0) {
            label = null;
        }
        return j4.q(modifier, new eg(enabledOrDefault, label, onClick));
    }

    public static final UiModifier g(UiModifier modifier, boolean enabled, md0 interactionSource) {
        // When disabled, nc0.a is passed in place of a FocusableElement.
        return modifier.d(enabled ? new FocusableElement(interactionSource) : nc0.a);
    }
}
