// Stand-in: Compose's TextUnit (sp, em: the unit in the high 32 bits, 1 = sp, 2 = em, the float value in the
// low 32; 0 = unspecified) and the window insets (systemBarsPadding; the stand-in's window has no bars, so
// padding by them adds nothing).
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long em(double value) {
        return (2L << 32) | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /** The size in sp of a text unit (an em is 14 sp), or 0 if unspecified. */
    public static float toSp(long unit) {
        float value = Float.intBitsToFloat((int) unit);
        int type = (int) (unit >>> 32);
        return type == 1 ? value : type == 2 ? value * 14.0F : 0.0F;
    }

    public static Object systemBarsPadding(Composer composer) {
        return nc0.a;
    }

    public static UiModifier padding(UiModifier modifier, Object insets) {
        return modifier;
    }
}
