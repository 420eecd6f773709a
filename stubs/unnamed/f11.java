// Stand-in: the obfuscated name of kotlin.text.StringsKt that the files call; each member hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class f11 {
    private f11() {
    }

    /** trim */
    public static CharSequence T(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank */
    public static boolean N(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split */
    public static java.util.List<String> P(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** take */
    public static String R(String text, int n) {
        return StringsKt.take(text, n);
    }
}
