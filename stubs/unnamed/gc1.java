// R8-merged holder. Stand-in members: h = Compose's RectangleShape; C = kotlin.collections.listOf(element); D = listOf(elements...).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class gc1 {
    public static final u60 h = new u60();

    private gc1() {
    }

    public static <T> List<T> C(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> D(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
