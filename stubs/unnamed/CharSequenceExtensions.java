// Stand-in: the Kotlin standard library's kotlin.text string functions under the name the files call them by;
// each member hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class CharSequenceExtensions {
    private CharSequenceExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
