// Stand-in: an R8-merged holder of library helpers; here kotlin.collections.listOf(element).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Channels {
    private Channels() {
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
