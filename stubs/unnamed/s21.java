// Stand-in: Compose's FontFamily companion under the name the files call it by; c = FontFamily.Monospace.
package unnamed;

import android.graphics.Typeface;

public final class s21 {
    public static final Typeface c = FontFamilies.monospace;

    private s21() {
    }
}
