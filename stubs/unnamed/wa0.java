// Stand-in: R8-merged holder; V = kotlin's CoroutineContext.plus, e = Compose's DisposableEffect(key, effect),
// j = a lazy layout's SkippableItem (the stand-in's lazy lists compose their items themselves, so it emits nothing).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class wa0 {
    private wa0() {
    }

    public static an V(CoroutineContext first, CoroutineContext second) {
        return new ContextElements(first.plus(second));
    }

    public static void e(Object key, Function1<Object, Object> effect, jj composer) {
        ((UiComposerImpl) composer).disposableEffect(key, effect);
    }

    public static void j(k70 items, Object stateHolder, int index, Object key, jj composer, int changed) {
    }
}
