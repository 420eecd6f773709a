// Stand-in: Compose's LazyListScope: what a lazy list's content function (a Function1) declares. Every
// item is composed (nothing is lazy here): items(count, ...) with a (item scope, index, composer,
// changed) content, item(...) with an (item scope, composer, changed) one.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListScope {
    final List<Object[]> entries = new ArrayList<>();

    public void items(int count, Object key, Object contentType, Object itemContent) {
        entries.add(new Object[] {count, itemContent});
    }

    public void item(Object key, Object contentType, Object content) {
        entries.add(new Object[] {-1, content});
    }
}
