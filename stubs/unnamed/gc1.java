// Stand-in: kotlin.collections.listOf(element) under its obfuscated holder's name.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class gc1 {
    private gc1() {
    }

    public static <T> List<T> C(T element) {
        return CollectionsKt.listOf(element);
    }
}
