// Stand-in: kotlin.collections' collectionSizeOrDefault(iterable, 10) under the holder name the files call it by.
package unnamed;

import java.util.Collection;

public final class qg {
    private qg() {
    }

    public static int V(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
