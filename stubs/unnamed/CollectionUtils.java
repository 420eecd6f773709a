// Stand-in: kotlin.collections.toList(Iterable) under the name EnvelopeProcessor calls it by.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> copyOf(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }
}
