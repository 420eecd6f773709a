// Stand-in: Compose's Alignment constants.
package unnamed;

import android.view.Gravity;

/**
 * Gravity flags here; Compose's alignments are bias values.
 */
public final class Alignments {
    public static final LayoutAlignment START = new LayoutAlignment(Gravity.START, 0.0F);
    public static final LayoutAlignment TOP = new LayoutAlignment(Gravity.TOP, 0.0F);
    public static final LayoutAlignment CENTER = new LayoutAlignment(Gravity.CENTER, 0.0F);
    public static final LayoutAlignment CENTER_VERTICALLY = new LayoutAlignment(Gravity.CENTER_VERTICAL, 0.0F);

    private Alignments() {
    }
}
