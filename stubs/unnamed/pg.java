// Stand-in: kotlin.collections' plus(Collection, Iterable) and take(Iterable, n) under their obfuscated holder's
// name.
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class pg {
    private pg() {
    }

    public static <T> List<T> k0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> n0(int n, Iterable<T> items) {
        return CollectionsKt.take(items, n);
    }
}
