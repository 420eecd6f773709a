// Stand-in: a holder of kotlin.text functions (trim, take, isBlank, indexOf, equals ignoring case)
// under the names the files call them by; each member hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean sameText(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String truncate(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf(char, startIndex) with ignoreCase left at its default (Kotlin default mask 4). */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
