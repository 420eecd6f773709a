// Stand-in: Compose's FontFamily.Monospace, as the Android typeface.
package unnamed;

import android.graphics.Typeface;

public final class FontFamilies {
    public static final Typeface monospace = Typeface.MONOSPACE;

    private FontFamilies() {
    }
}
