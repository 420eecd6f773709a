// A holder of Compose text helpers: ceilToInt; clampRange = TextRange's coerceIn(0, length);
// provideTextStyle = ProvideContentColorTextStyle, which composes its content (the stand-in keeps no theme
// colour or text style).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TextMath {
    private TextMath() {
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    public static long clampRange(long range, int length) {
        long start = Math.max(0, Math.min((int) (range >> 32), length));
        long end = Math.max(0, Math.min((int) range, length));
        return start << 32 | end;
    }

    @SuppressWarnings("unchecked")
    public static void provideTextStyle(long contentColor, TextStyleSpec style, Object content, Composer composer, int changed) {
        ((Function2<Object, Object, Object>) content).invoke(composer, 0);
    }
}
