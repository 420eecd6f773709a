// A holder of several library members. Stand-in members: Compose's currentCompositeKeyHash (also currentKeyHash) and
// Modifier.border, which the stand-in does not draw, RectangleShape and the title and bold font weights;
// kotlin.collections.listOf(element), listOf(elements...) and throwIndexOverflow.
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CollectionToArray;

public final class Channels {
    private Channels() {
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static int currentKeyHash(Composer composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static UiModifier border(UiModifier modifier, float width, long color, Object shape) {
        return modifier;
    }

    public static final CornerShape rectangleShape = new CornerShape(0.0F);

    public static FontWeight titleWeight() {
        return FontWeight.SEMI_BOLD;
    }

    public static FontWeight boldWeight() {
        return FontWeight.BOLD;
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }

    /** toArray and toTypedArray of a Kotlin collection: kotlin.jvm.internal.CollectionToArray. */
    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
