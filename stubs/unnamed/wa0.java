// Stand-in: a holder of several library members; e = Compose's DisposableEffect(key, effect),
// j = a lazy layout's SkippableItem (the stand-in's lazy lists compose their items themselves, so it emits nothing).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class wa0 {
    private wa0() {
    }

    public static void e(Object key, Function1<Object, Object> effect, Composer composer) {
        ((UiComposerImpl) composer).disposableEffect(key, effect);
    }

    public static void j(k70 items, Object stateHolder, int index, Object key, Composer composer, int changed) {
    }
}
