// Stand-in: kotlin.collections.EmptyMap under its obfuscated holder's name.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class nu {
    public static final Map d = MapsKt.emptyMap();

    private nu() {
    }
}
