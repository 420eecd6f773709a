// Stand-in: kotlin.text's checkRadix (from Int.toString(radix)) under its obfuscated holder's name.
package unnamed;

import kotlin.text.CharsKt;

public final class j4 {
    private j4() {
    }

    public static int o(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
