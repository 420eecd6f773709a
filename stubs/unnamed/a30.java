// Stand-in: kotlin.jvm.internal.Intrinsics.areEqual under its obfuscated holder's name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class a30 {
    private a30() {
    }

    public static boolean q(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
