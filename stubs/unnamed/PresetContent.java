// Stand-in: the two composable singletons Presets holds; their bodies are not in the project, so they emit
// nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public enum PresetContent implements Function2<Object, Object, Object> {
    PRIMARY,
    SECONDARY;

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
