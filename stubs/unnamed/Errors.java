// Stand-in: a holder of the Kotlin standard library's throw helpers.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void rangeError(String first, int value, String second, int size, String last) {
        throw new IndexOutOfBoundsException(first + value + second + size + last);
    }
}
