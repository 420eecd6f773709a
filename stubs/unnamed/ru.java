// Stand-in: kotlin.collections.EmptySet under its obfuscated holder's name.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ru {
    public static final Set d = SetsKt.emptySet();

    private ru() {
    }
}
