// Stand-in: Compose's PersistentCompositionLocalMap: the values provided to the composition locals at a
// point of the composition (the other names are interfaces it implements).
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class LocalsMap implements CompositionContext, LocalValueMap, LocalMap {
    static final LocalsMap EMPTY = new LocalsMap(Collections.emptyMap());

    private final Map<Object, Object> values;

    private LocalsMap(Map<Object, Object> values) {
        this.values = values;
    }

    LocalsMap with(Object local, Object value) {
        Map<Object, Object> copy = new IdentityHashMap<>(values);
        copy.put(local, value);
        return new LocalsMap(copy);
    }

    Object get(c11 local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }
}
