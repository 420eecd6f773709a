// Stand-in: R8-merged holder; d = Compose's Arrangement.Center, s = composeImmediateRuntimeError (throws),
// k = the removal of a group range's invalidations (the stand-in keeps none, so there is nothing to remove).
package unnamed;

import android.view.Gravity;

import java.util.List;

public final class f40 {
    public static final b51 d = new LayoutAlignment(Gravity.CENTER_HORIZONTAL, 0.0F);

    private f40() {
    }

    public static void s(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }

    public static void k(List invalidations, int start, int end) {
    }
}
