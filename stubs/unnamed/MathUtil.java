// A holder of several library members. Stand-in members: sp (see TextUnits), rememberScrollState, verticalScroll and
// horizontalScroll (the composed scroll modifier of androidx.compose.foundation.d); intSp and doubleSp (sp of
// an Int or Double), clamp and clampDouble (kotlin.ranges' coerceIn).
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtil {
    private MathUtil() {
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    public static hu0 rememberScrollState(Composer composer) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        Object state = impl.rememberedValue();
        if (state == ComposerSentinels.EMPTY) {
            state = new hu0();
            impl.updateRememberedValue(state);
        }
        return (hu0) state;
    }

    public static UiModifier verticalScroll(UiModifier modifier, Object state) {
        return j4.q(modifier, new androidx.compose.foundation.d((hu0) state, true));
    }

    public static UiModifier horizontalScroll(Object state) {
        return j4.q(nc0.a, new androidx.compose.foundation.d((hu0) state, false));
    }

    /** kotlin's until: the range from start to end - 1. */
    public static IntSpan until(int start, int end) {
        return new IntSpan(start, end - 1, 1);
    }

    public static long intSp(int value) {
        return TextUnits.sp(value);
    }

    public static long doubleSp(double value) {
        return TextUnits.em(value) & 0xFFFFFFFFL | 1L << 32;
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
