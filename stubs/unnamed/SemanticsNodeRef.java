// Stand-in: Compose's SemanticsNode, reduced to its configuration's entries (semantics key to value).
package unnamed;

import java.util.LinkedHashMap;

public final class SemanticsNodeRef {
    public final Config config = new Config();

    public static final class Config {
        public final LinkedHashMap entries = new LinkedHashMap();
    }
}
