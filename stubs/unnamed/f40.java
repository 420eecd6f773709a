// Stand-in: a holder of several library members; d = Compose's Arrangement.Center, c_2 = Arrangement.Top, a_2 = Arrangement.Start,
// e = Arrangement.SpaceBetween (the stand-in's rows start their children at the start), q = Modifier.clip, which
// the stand-in does not draw, s = composeImmediateRuntimeError (throws), k = the removal of a group range's
// invalidations (the stand-in keeps none, so there is nothing to remove).
package unnamed;

import android.view.Gravity;

import java.util.List;

public final class f40 {
    public static final b51 d = new LayoutAlignment(Gravity.CENTER_HORIZONTAL, 0.0F);
    public static final LayoutAlignment c_2 = Arrangements.top;
    public static final LayoutAlignment a_2 = Alignments.START;
    public static final b51 e = new LayoutAlignment(Gravity.START, 0.0F);

    private f40() {
    }

    public static UiModifier q(UiModifier modifier, ax0 shape) {
        return modifier;
    }

    public static void s(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }

    public static void k(List invalidations, int start, int end) {
    }
}
