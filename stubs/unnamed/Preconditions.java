// R8-merged holder of Compose's and androidx.collection's precondition throws: illegalState throws an
// IllegalStateException, fail an IllegalArgumentException.
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
