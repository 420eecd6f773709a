// A holder of several library members. Stand-in members: launchEffect and runEffect = Compose's LaunchedEffect(key1, key2,
// block), canvas = Canvas(modifier, onDraw), which draws nothing (a box with the modifier); roundToInt =
// kotlin.math's Float.roundToInt.
package unnamed;

import kotlin.math.MathKt;

public final class IoUtils {
    private IoUtils() {
    }

    public static void launchEffect(Object key1, Object key2, Object block, Composer composer) {
        ((UiComposerImpl) composer).launchEffect(key1, key2, block);
    }

    public static void runEffect(Object key1, Object key2, Object block, Composer composer) {
        ((UiComposerImpl) composer).launchEffect(key1, key2, block);
    }

    public static void canvas(UiModifier modifier, Object onDraw, Composer composer, int changed) {
        ((UiComposerImpl) composer).emit("box", modifier);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** Compose's Offset(x, y): x in the high 32 bits, y in the low, as float bits. */
    public static long offset(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** Compose's Constraints(minWidth, minHeight, $default mask); the stand-in lays nothing out, so 0. */
    public static long constraints(int minWidth, int minHeight, int mask) {
        return 0L;
    }
}
