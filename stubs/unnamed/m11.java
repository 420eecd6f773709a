// Stand-in: kotlin.text's String equality (equals without ignoreCase) under its obfuscated holder's name.
package unnamed;

import kotlin.text.StringsKt;

public final class m11 {
    private m11() {
    }

    public static boolean F(String first, String second) {
        return StringsKt.equals(first, second, false);
    }
}
