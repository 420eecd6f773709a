// Stand-in: Compose's ProvidableCompositionLocal (staticCompositionLocalOf) under the name the files call it by:
// the default comes from the factory it is built with; provides(value) makes the pair a provider takes.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class c11 {
    private final Object defaultFactory;
    private Object defaultValue;
    private boolean defaulted;

    public c11(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    @SuppressWarnings("unchecked")
    synchronized Object defaultValue() {
        if (!defaulted) {
            defaultValue = ((Function0<Object>) defaultFactory).invoke();
            defaulted = true;
        }
        return defaultValue;
    }

    public r3 provides(Object value) {
        return new r3(this, value);
    }
}
