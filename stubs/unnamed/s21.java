// Stand-in: Compose's FontFamily companion under its obfuscated name; c = FontFamily.Monospace.
package unnamed;

import android.graphics.Typeface;

public final class s21 {
    public static final Typeface c = FontFamilies.monospace;

    private s21() {
    }
}
