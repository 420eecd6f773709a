// Stand-in: R8-merged holder; c_2 = Compose's Arrangement.Top, a_2 = Arrangement.Start, e =
// Arrangement.SpaceBetween (the stand-in's rows start their children at the start), q = Modifier.clip, which
// the stand-in does not draw.
package unnamed;

import android.view.Gravity;

public final class f40 {
    public static final LayoutAlignment c_2 = Arrangements.top;
    public static final LayoutAlignment a_2 = Alignments.START;
    public static final b51 e = new LayoutAlignment(Gravity.START, 0.0F);

    private f40() {
    }

    public static UiModifier q(UiModifier modifier, ax0 shape) {
        return modifier;
    }
}
