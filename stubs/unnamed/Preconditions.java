// A holder of throw helpers: Compose's and androidx.collection's (illegalState throws an
// IllegalStateException, fail an IllegalArgumentException) and the Kotlin standard library's
// (noWhenBranchMatched throws kotlin's NoWhenBranchMatchedException).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Preconditions {
    private Preconditions() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
