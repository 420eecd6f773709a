// Stand-in: Compose's Arrangement.Top.
package unnamed;

import android.view.Gravity;

/**
 * Compose's Arrangement.Top is an arrangement, not gravity.
 */
public final class Arrangements {
    public static final LayoutAlignment top = new LayoutAlignment(Gravity.TOP, 0.0F);

    private Arrangements() {
    }
}
