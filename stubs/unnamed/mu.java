// Stand-in: kotlin.collections.EmptyList under its obfuscated holder's name.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class mu {
    public static final List d = CollectionsKt.emptyList();

    private mu() {
    }
}
