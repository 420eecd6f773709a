// R8-merged holder. Stand-in members: Compose's currentCompositeKeyHash (also currentKeyHash) and
// Modifier.border, which the stand-in does not draw; kotlin.collections.listOf(element), listOf(elements...)
// and throwIndexOverflow.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Channels {
    private Channels() {
    }

    public static int currentCompositeKeyHash(jj composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static int currentKeyHash(jj composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static UiModifier border(UiModifier modifier, float width, long color, Object shape) {
        return modifier;
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
