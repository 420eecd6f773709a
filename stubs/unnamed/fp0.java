// Stand-in: a holder of several library members; u = Compose's rememberSaveable(inputs, saver, init) (remembered, not saved),
// d = VelocityTracker.addPointerInputChange (nothing is tracked), b = a composable of a modifier and content
// that is not known (it emits nothing).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class fp0 {
    private fp0() {
    }

    public static Object u(Object[] inputs, Object saver, Object init, Composer composer, int changed, int mask) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        Object value = impl.rememberedValue();
        if (value == ComposerSentinels.EMPTY) {
            value = ((Function0<?>) init).invoke();
            impl.updateRememberedValue(value);
        }
        return value;
    }

    public static void d(k91 tracker, nn0 change) {
    }

    public static void b(UiModifier modifier, pi content, Composer composer, int changed) {
    }
}
