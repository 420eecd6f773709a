// R8-merged holder. Stand-in members: sp (see TextUnits), rememberScrollState, verticalScroll and
// horizontalScroll (the composed scroll modifier of androidx.compose.foundation.d).
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    public static hu0 rememberScrollState(jj composer) {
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
}
